/*
 * Callback for the detail request of an information item: on success it hands the JSON reply to
 * the activity's detail request for parsing, and when the request finishes it sends empty message
 * 0 to the activity's message handler.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class BourseInfoDetailCallback extends JsonCallback {
	/**
	 * 持有该外部对象：信息详细
	 */
	final BourseInfoDetailActivity activity;

	BourseInfoDetailCallback(BourseInfoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, String message) {
	}

	@Override
	public final void onFinish() {
		activity.messageHandler.sendEmptyMessage(0);
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(JSONObject result) {
		activity.detailRequest.parseJson(result);
	}
}
