/*
 * Timer task that runs QuotesFragment.requestTimeLine for its fragment on each scheduled tick.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class TimeRefreshTask extends TimerTask {
		final QuotesFragment host;

		TimeRefreshTask(QuotesFragment quotesfragment) {
			host = quotesfragment;
		}

		public final void run() {
			QuotesFragment.requestTimeLine(host);
		}
	}
