package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

/**
 * Timer task that calls QuotesFragment.requestTimeLine for the fragment it was built with, on each
 * scheduled run.
 */
final class QuoteTimeRefreshTask extends TimerTask {
		final QuotesFragment host;

    QuoteTimeRefreshTask(QuotesFragment quotesfragment) {
        host = quotesfragment;
    }

    public final void run() {
        QuotesFragment.requestTimeLine(host);
    }
}
