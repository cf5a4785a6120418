/*
 * Timer task that calls the activity's requestMarketStatus on each tick. It runs on the Timer's
 * own background thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

/**
 * 刷新行情信息的定时器
 * 
 */
final class StraddleRefreshTimerTask extends TimerTask {

	final StraddleOrderActivity activity;

	StraddleRefreshTimerTask(StraddleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.requestMarketStatus();
	}
}
