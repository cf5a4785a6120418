/*
 * Timer task that runs QuotesFragment.requestSelectedContract for the fragment held by its gesture
 * listener, once per scheduled tick.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class FlipViewRefreshTask extends TimerTask {
	final FlipGestureListener listener;

	FlipViewRefreshTask(FlipGestureListener flipgesturelistener) {
		listener = flipgesturelistener;
	}

	public final void run() {
		QuotesFragment.requestSelectedContract(listener.host);
	}
}
