/*
 * Timer task that calls QuotesFragment.requestSelectedContract for its fragment every time it
 * runs.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class ViewRefreshTask extends TimerTask {
		final QuotesFragment host;

		ViewRefreshTask(QuotesFragment quotesfragment) {
			host = quotesfragment;
		}

		public final void run() {
			QuotesFragment.requestSelectedContract(host);
		}
	}
