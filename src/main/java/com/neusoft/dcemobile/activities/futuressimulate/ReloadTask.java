package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

/**
 * Timer task that calls QuotesFragment.requestStockQuote for the fragment it holds, on each run.
 */
final class ReloadTask extends TimerTask {
	final QuotesFragment host;

	ReloadTask(QuotesFragment quotesfragment) {
		host = quotesfragment;
	}

	public final void run() {
		QuotesFragment.requestStockQuote(host);
	}
}
