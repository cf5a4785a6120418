/*
 * Callback for the time-line request: it parses the quotes into the fragment's timeLineData, and
 * onFinish sends message 2 to handler5.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import java.util.List;

import org.json.JSONObject;

final class QuoteDetailCallback extends JsonCallback {
	final QuotesFragment host;

	QuoteDetailCallback(QuotesFragment quotesfragment) {
		host = quotesfragment;
	}

	public final void onStart() {
	}

	public final void onFailure(Throwable throwable, String s) {
	}

	public final void onSuccess(JSONObject j) {
		
		host.quotesParser.parseJson(j);
		List list = host.quotesParser.getQuotes();
		// A null or empty result keeps the previous timeLineData rather than clearing it.
		if (list != null && list.size() > 0) {
			host.timeLineData.clear();
			host.timeLineData.addAll(list);
		}
	}

	public final void onFinish() {
		host.handler5.sendEmptyMessage(2);
	}
}
