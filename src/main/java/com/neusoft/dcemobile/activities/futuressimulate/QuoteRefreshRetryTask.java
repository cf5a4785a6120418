package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class QuoteRefreshRetryTask extends TimerTask {

	final QuotesFragment2 owner;
	QuoteRefreshRetryTask(QuotesFragment2 quotesFragment) {
		owner = quotesFragment;

	}

	@Override
	public final void run() {
		QuotesFragment2.loadQuotes(owner);
		
	}
	
}
