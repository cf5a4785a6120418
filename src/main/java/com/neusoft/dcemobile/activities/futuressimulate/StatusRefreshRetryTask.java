/*
 * Timer task that calls FuturesQuotesFragment.refreshSelectedContracts for its fragment each time
 * it runs, on the Timer's thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class StatusRefreshRetryTask extends TimerTask {

	final FuturesQuotesFragment owner;	
	StatusRefreshRetryTask(FuturesQuotesFragment quotesFragment) {
		owner = quotesFragment;

	}

	@Override
	public final void run() {
		FuturesQuotesFragment.refreshSelectedContracts(owner);
	}
	
}
