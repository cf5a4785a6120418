/*
 * Timer task whose every run reloads the fragment's quotes through
 * FuturesQuotesFragment.loadQuotes on the Timer's thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class QuoteRefreshTask extends TimerTask {

	final FuturesQuotesFragment owner;
	QuoteRefreshTask(FuturesQuotesFragment quotesFragment) {
		owner = quotesFragment;

	}

	@Override
	public final void run() {
		FuturesQuotesFragment.loadQuotes(owner);
		
	}
	
}
