/*
 * Each response replaces dataAdapter with a new TenFutherListAdapter built from rankingData's
 * items and rankHandler, and sets it on popList together with a fresh item click listener.
 */
package com.neusoft.dcemobile.activities.commons;

import com.neusoft.dcemobile.adapter.TenFutherListAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

/**
 * Parses the ranking list response and fills the popup list.
 */
final class TenFutherListCallback extends JsonCallback {

	final TenFutherActivity activity;

	TenFutherListCallback(TenFutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject rsp) {
		activity.rankingData.parseJson(rsp);

		activity.rankings = activity.rankingData.getItems();
		activity.dataAdapter = new TenFutherListAdapter(activity,
				activity.rankings, activity.rankHandler);
		activity.popList.setAdapter(activity.dataAdapter);
		// The listener receives this callback rather than the activity and reaches the activity
		// through its activity field.
		activity.popList.setOnItemClickListener(new TenFutherListItemClickListener(
				this));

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
