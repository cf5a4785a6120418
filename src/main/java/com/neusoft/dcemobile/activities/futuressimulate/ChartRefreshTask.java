/*
 * Timer task that calls FuturesQuotesFragment.loadQuotes for the listener's fragment on each tick,
 * on the Timer's thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class ChartRefreshTask extends TimerTask {

	final FutureGestureListener listener;

	ChartRefreshTask(FutureGestureListener gesturelistener) {
		listener = gesturelistener;
	}

	@Override
	public final void run() {
		FuturesQuotesFragment.loadQuotes(listener.activity);
	}
}
