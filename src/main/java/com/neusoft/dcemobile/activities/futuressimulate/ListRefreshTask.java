/*
 * Timer task that reloads the fragment's selected contracts on each tick through
 * FuturesQuotesFragment.loadSelectedContracts, running on the Timer's thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class ListRefreshTask extends TimerTask {

	final FuturesQuotesFragment owner;
	ListRefreshTask(FuturesQuotesFragment quotesFragment) {
		owner = quotesFragment;

	}

	@Override
	public final void run() {
		FuturesQuotesFragment.loadSelectedContracts(owner);
	}
	
}
