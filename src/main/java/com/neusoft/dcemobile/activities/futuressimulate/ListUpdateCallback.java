/*
 * Handles a quote-update reply. It parses the reply into accountRequest and replaces the
 * fragment's quotes list with the returned quotes, and onFinish then sends message 2 to uiHandler.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.List;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ListUpdateCallback extends JsonCallback {

	final FuturesQuotesFragment owner;
	ListUpdateCallback(FuturesQuotesFragment quotesFragment) {
		owner = quotesFragment;		
	}
	
	@Override
	public final void onStart() {	

	}

	@Override
	public final void onFinish() {
		owner.uiHandler.sendEmptyMessage(2);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		owner.accountRequest.parseJson(response);
		List data = owner.accountRequest.getQuotes();
		// A null or empty quote list leaves the previous quotes in place instead of clearing them.
		if (data != null && data.size() > 0) {
			owner.quotes.clear();
			owner.quotes.addAll(data);
		}						
	}

	@Override
	public final void onFailure(Throwable error, String content) {
		
	}
	
}
