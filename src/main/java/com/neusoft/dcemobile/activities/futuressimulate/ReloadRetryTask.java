package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

 /**
  * Timer task scheduled by QuoteListCallback that calls QuotesFragment.requestStockQuote for the
  * callback's fragment on each run.
  */
 final class ReloadRetryTask extends TimerTask {
	final QuoteListCallback callback;

	 ReloadRetryTask(QuoteListCallback quotelistcallback) {
		callback = quotelistcallback;
	}

	public final void run() {
		QuotesFragment.requestStockQuote(callback.host);
	}
}
