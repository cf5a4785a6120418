/*
 * Timer task that asks the activity to request market status each time it fires. run() executes on
 * the Timer thread, not the UI thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class StraddleRefreshTask extends TimerTask {

	final StraddleOrderActivity activity;

	StraddleRefreshTask(StraddleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.requestMarketStatus();
	}
}
