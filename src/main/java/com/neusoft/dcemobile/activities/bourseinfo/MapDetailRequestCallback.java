/*
 * Fills the map detail activity's detailInfo from a successful JSON response and asks the activity
 * to show the detail when the request finishes. Start and failure are ignored.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import org.json.JSONObject;

import com.neusoft.dcemobile.api.request.JsonCallback;

final class MapDetailRequestCallback extends JsonCallback {

	final MapDetailActivity activity;

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFinish() {
		MapDetailActivity.showDetail(activity);
	}

	@Override
	public final void onFailure(Throwable error, String message) {
	}

	@Override
	public final void onSuccess(JSONObject jsonobject) {
		
		activity.detailInfo.parseJson(jsonobject);
	}

	MapDetailRequestCallback(MapDetailActivity mapdetailactivity) {
		activity = mapdetailactivity;
	}
}
