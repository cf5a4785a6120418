/*
 * Timer task scheduled by ListLoadCallback; it reloads the selected contracts of that callback's
 * fragment on the Timer's own thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class ListRefreshTimerTask extends TimerTask {

	final ListLoadCallback owner;
	ListRefreshTimerTask(ListLoadCallback listLoadCallback) {
		owner = listLoadCallback;

	}

	@Override
	public final void run() {
		FuturesQuotesFragment.loadSelectedContracts(owner.owner);
	}
	
}
