/*
 * Turns the snapshot quote for QuotesFragment's contract into K-line data. The response is parsed
 * into the fragment's quoteListParser and the first symbol is pushed to the K-line view. When that
 * symbol's category is not "0", it is also merged as the newest bar of consolidationList. A
 * non-empty list then sends handler message 3 to recompute indicators, and onFinish sends message
 * 1 to dismiss the progress dialog.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.List;

import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.QuoteBar;
import com.neusoft.dcemobile.model.SymbolInfo;

import org.json.JSONObject;

final class QuoteCallback extends JsonCallback {

    final QuotesFragment fragment;

    QuoteCallback(QuotesFragment fragment) {
        this.fragment = fragment;
    }

    public final void onStart() {
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
    	// Reads the parser through the fragment field, so it uses whichever instance the most
    	// recent requestStockQuote created.
    	this.fragment.quoteListParser.parseJson(jsonObject);
        List quotes = this.fragment.quoteListParser.getQuotes();
        if (quotes != null && quotes.size() > 0) {
        	// A category of "0" only refreshes the K-line view's quote; no bar is built or merged.
        	if (!"0".equals(((SymbolInfo) quotes.get(0)).getCategory())) {
        		this.fragment.latestQuote = new QuoteBar();
        		// Bar fields come from the SymbolInfo getters as written: close from name, high
        		// from currency, low from unit, volume from category and date from status. A
        		// non-numeric string in any of these makes Float parsing throw
        		// NumberFormatException.
        		this.fragment.latestQuote.setClose(Float.parseFloat(((SymbolInfo) quotes.get(0)).getName()));
                this.fragment.latestQuote.setOpen(((SymbolInfo) quotes.get(0)).getHighLimit());
                this.fragment.latestQuote.setHigh(Float.valueOf(((SymbolInfo) quotes.get(0)).getCurrency()).floatValue());
                this.fragment.latestQuote.setLow(Float.valueOf(((SymbolInfo) quotes.get(0)).getUnit()).floatValue());
                this.fragment.latestQuote.setInventory(((SymbolInfo) quotes.get(0)).getLastPrice());
                this.fragment.latestQuote.setVolume(Float.valueOf(((SymbolInfo) quotes.get(0)).getCategory()).floatValue());
                this.fragment.latestQuote.setDate(((SymbolInfo) quotes.get(0)).getStatus());
                
                this.fragment.kView.setStockQuote((SymbolInfo) quotes.get(0));
        		if (this.fragment.consolidationList != null && this.fragment.consolidationList.size() > 0) {
        			// A bar with the same date as the last stored bar replaces it; any other date
        			// is appended. For example, if the last bar is dated D and the quote is also
        			// dated D, the last bar is removed and the quote is added. A zero close is
        			// never added, so with equal dates it only removes the last bar.
        			if (!this.fragment.latestQuote.getDate()
                            .equals(((QuoteBar) this.fragment.consolidationList.get(this.fragment.consolidationList.size()-1)).getDate())) {
                		if (this.fragment.latestQuote.getClose() != 0)
                			this.fragment.consolidationList.add(this.fragment.latestQuote);
                	} else {
                		this.fragment.consolidationList.remove(this.fragment.consolidationList.size()-1);
                		if (this.fragment.latestQuote.getClose() != 0)
                			this.fragment.consolidationList.add(this.fragment.latestQuote);
                	}
            	} else {
            		if (this.fragment.latestQuote.getClose() != 0)
            			this.fragment.consolidationList.add(this.fragment.latestQuote);
            	}
        	} else {
        		this.fragment.kView.setStockQuote((SymbolInfo) quotes.get(0));
        	}
        	
        }
        // Runs in both category cases, so a non-empty list is redrawn even when no bar was merged.
        if (this.fragment.consolidationList != null && this.fragment.consolidationList.size() > 0) {
        	this.fragment.handler5.sendEmptyMessage(3);
        }
    }

    @Override
    public final void onFailure(Throwable error, String content) {
    }

    @Override
    public final void onFinish() {
    	this.fragment.handler5.sendEmptyMessage(1);
    }
}
