/*
 * Timer task that calls FuturesQuotesFragment.loadQuotes for its fragment on each run, on the
 * Timer's thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class QuoteRefreshRetryTask extends TimerTask {

	final FuturesQuotesFragment owner;
	QuoteRefreshRetryTask(FuturesQuotesFragment quotesFragment) {
		owner = quotesFragment;

	}

	@Override
	public final void run() {
		FuturesQuotesFragment.loadQuotes(owner);
		
	}
	
}
