/*
 * Timer task that calls FuturesQuotesFragment.refreshSelectedContracts for the listener's fragment
 * on each tick, running on the Timer's own thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class FutureViewRefreshTask extends TimerTask {

	final FutureGestureListener listener;

	FutureViewRefreshTask(FutureGestureListener gesturelistener) {
		listener = gesturelistener;
	}

	@Override
	public final void run() {
		FuturesQuotesFragment.refreshSelectedContracts(listener.activity);
	}
}
