/*
 * Handles the market-status reply by passing it to the activity's parser, then posting message 2
 * so the status label is redrawn.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import org.json.JSONObject;

import com.neusoft.dcemobile.api.request.JsonCallback;

/**
 * 获取最新行情信息的callback
 * 
 */
final class MarketInfoCallback extends JsonCallback {

	MarketInfoCallback(StraddleOrderActivity activity) {
		this.activity = activity;
	}

	final StraddleOrderActivity activity;

	@Override
	public final void onStart() {

	}

	@Override
	public final void onSuccess(JSONObject response) {
		activity.messageHandler.parseJson(response);
		// This must follow parseJson, because message 2 reads the status values that parsing just
		// stored.
		activity.handler.sendEmptyMessage(2);
	}

	@Override
	public final void onFinish() {
	}

}
