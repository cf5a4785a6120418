/*
 * Receives the contract snapshot response for StraddleTimeActivity. It copies a non-empty quote
 * list into contracts. Its onFinish posts message 4 so the handler shows the first contract on the
 * chart.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import com.neusoft.dcemobile.api.request.JsonCallback;

import java.util.List;

import org.json.JSONObject;

final class StraddleContractListCallback extends JsonCallback {

	final StraddleTimeActivity activity;

	StraddleContractListCallback(StraddleTimeActivity straddleTimeActivity) {
		activity = straddleTimeActivity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFinish() {
		// Message 4 makes StraddleProgressHandler pass contracts.get(0) to the chart's setQuote.
		activity.handler.sendEmptyMessage(4);
	}

	@Override
	public final void onFailure(Throwable throwable, String content) {
	}

	@Override
	public final void onSuccess(JSONObject jsonobj) {
        activity.contractListModel.parseJson(jsonobj);
        List returnList = activity.contractListModel.getQuotes();
        // A null or empty result returns early, so contracts keeps the previous data and the chart
        // keeps its last quote.
        if(null == returnList || returnList.size() <= 0)
        {
            return;
        }
        activity.contracts.clear();
        activity.contracts.addAll(returnList);
	}
}
