/*
 * Timer task that asks QuotesFragment to request the time line for the fragment held by its
 * gesture listener.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class FlipTimeRefreshTask extends TimerTask {
	final FlipGestureListener listener;

	FlipTimeRefreshTask(FlipGestureListener flipgesturelistener) {
		listener = flipgesturelistener;
	}

	public final void run() {
		QuotesFragment.requestTimeLine(listener.host);
	}
}
