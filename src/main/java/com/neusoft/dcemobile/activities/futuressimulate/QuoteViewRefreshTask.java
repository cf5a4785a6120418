package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

 /**
  * Timer task that runs QuotesFragment.requestSelectedContract for its fragment on every scheduled
  * tick.
  */
 final class QuoteViewRefreshTask extends TimerTask {
	final QuotesFragment host;

	 QuoteViewRefreshTask(QuotesFragment quotesfragment) {
		host = quotesfragment;
	}

	public final void run() {
		QuotesFragment.requestSelectedContract(host);
	}
}
