/*
 * Copies the parsed position quotes into the fragment's sliceList, then posts message 4 to
 * uiHandler from onFinish.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.List;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class FutureListCallback extends JsonCallback {
	final FuturesQuotesFragment activity;

	FutureListCallback(FuturesQuotesFragment fragment) {
		activity = fragment;
	}

	@Override
	public final void onStart() {
	}
	
	@Override
	public final void onFailure(Throwable throwable, String s) {
	}

	@Override
	public final void onSuccess(JSONObject jsonobject) {
		activity.positionRequest.parseJson(jsonobject);
		List list = activity.positionRequest.getQuotes();
		// Only a non-empty result replaces sliceList; a null or empty reply keeps the previous
		// entries. The same list object is cleared and refilled rather than swapped.
		if (list != null && list.size() > 0) {
			activity.sliceList.clear();
			activity.sliceList.addAll(list);
		}
	}

	@Override
	public final void onFinish() {
		activity.uiHandler.sendEmptyMessage(4);
	}
}
