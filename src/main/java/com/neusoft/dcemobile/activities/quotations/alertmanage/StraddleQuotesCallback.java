/*
 * Receives the intraday quote response for the straddle chart. It copies a non-empty list into
 * quotes. Its onFinish posts message 2, which draws the chart and dismisses the loading dialog.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import com.neusoft.dcemobile.api.request.JsonCallback;

import java.util.List;

import org.json.JSONObject;

final class StraddleQuotesCallback extends JsonCallback {

	final StraddleTimeActivity activity;

	StraddleQuotesCallback(StraddleTimeActivity straddleTimeActivity) {
		activity = straddleTimeActivity;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFinish() {
		// Message 2 sets quotes as the chart's points, redraws the chart and then sends 1 to close
		// the dialog.
		activity.handler.sendEmptyMessage(2);
	}

	@Override
	public final void onFailure(Throwable throwable, String content) {
	}

	@Override
	public final void onSuccess(JSONObject jsonobj) {
        List returnList;
        activity.quotesModel.parseJson(jsonobj);
        returnList = activity.quotesModel.getQuotes();

        // A null or empty result returns early, so quotes and the chart keep their last data.
        if(null == returnList || returnList.size() <= 0)
        {
            return;
        }
            activity.quotes.clear();
            activity.quotes.addAll(returnList);
	}
}
