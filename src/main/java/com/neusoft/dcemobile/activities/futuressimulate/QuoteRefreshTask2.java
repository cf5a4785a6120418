package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

 final class QuoteRefreshTask2 extends TimerTask {
	final QuotesFragment host;

	 QuoteRefreshTask2(QuotesFragment quotesfragment) {
		host = quotesfragment;
	}

	public final void run() {
		QuotesFragment.requestSelectedContract(host);
	}
}
