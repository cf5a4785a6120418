/*
 * Callback for the nearby request. It parses the reply into the activity's mapInfoResult and posts
 * message 1 to the handler only when that result holds at least one warehouse group. The progress
 * bar is hidden when the request finishes.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class MMapNearbyCallback extends JsonCallback {
	/**
	 * 持有该数据请求回调的外部对象：地图首页
	 */
	final MMapActivity activity;

	MMapNearbyCallback(MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFailure(Throwable error, String message) {
	}

	@Override
	public final void onFinish() {
		activity.progressBar.setVisibility(View.INVISIBLE);
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onSuccess(JSONObject result) {
		activity.mapInfoResult.parseJson(result);
		if (activity.mapInfoResult == null || activity.mapInfoResult.getWarehouseGroups() == null
				|| activity.mapInfoResult.getWarehouseGroups().size() <= 0) {
			return;
		}
		activity.handler.sendEmptyMessage(1);
	}
}
