/*
 * Timer task whose every run refreshes the fragment's selected contracts through
 * FuturesQuotesFragment.refreshSelectedContracts, on the Timer's thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class StatusRefreshTask extends TimerTask {

	final FuturesQuotesFragment owner;
	StatusRefreshTask(FuturesQuotesFragment quotesFragment) {
		owner = quotesFragment;
	}

	@Override
	public final void run() {
		FuturesQuotesFragment.refreshSelectedContracts(owner);
	}
	
}
