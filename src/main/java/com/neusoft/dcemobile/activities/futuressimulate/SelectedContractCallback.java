/*
 * Stores the snapshot list for QuotesFragment's selected contract. onFinish always posts message 4
 * so the time view shows the first stored quote.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.List;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class SelectedContractCallback extends JsonCallback {

    final QuotesFragment fragment;

    SelectedContractCallback(QuotesFragment fragment) {
        this.fragment = fragment;
    }

    public final void onStart() {
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
    	this.fragment.selectedContractParser.parseJson(jsonObject);
        List quotes = this.fragment.selectedContractParser.getQuotes();
        // A null or empty response keeps the previous contracts, so message 4 shows the last good
        // quote.
        if (quotes != null && quotes.size() > 0) {
            this.fragment.selectedContracts.clear();
            this.fragment.selectedContracts.addAll(quotes);
        }
    }

    @Override
    public final void onFailure(Throwable error, String content) {
    }
    
    @Override
    public final void onFinish() {
        this.fragment.handler5.sendEmptyMessage(4);
    }
}
