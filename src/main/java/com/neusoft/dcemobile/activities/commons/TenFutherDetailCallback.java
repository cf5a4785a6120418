/*
 * Content is stored on the activity before message 1 goes to detailHandler, so whatever handles
 * that message reads the new value.
 */
package com.neusoft.dcemobile.activities.commons;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

/**
 * Parses the detail response and hands the content to the UI handler.
 */
final class TenFutherDetailCallback extends JsonCallback {

	final TenFutherActivity activity;

	TenFutherDetailCallback(TenFutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject rsp) {
		activity.terraceData.parseJson(rsp);
		activity.rankItems = activity.terraceData.getList();
		// Entry 1 is the one used, so a list with fewer than two entries leaves content unchanged
		// and sends nothing.
		if (activity.rankItems == null || activity.rankItems.size() < 2) {
			return;
		}
		activity.content = activity.rankItems.get(1).getContent();
		activity.detailHandler.sendEmptyMessage(1);
	}

	@Override
	public void onFailure(Throwable t, String errMsg) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFinish() {
	}

}
