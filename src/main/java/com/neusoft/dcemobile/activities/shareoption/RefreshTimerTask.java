package com.neusoft.dcemobile.activities.shareoption;

import java.util.TimerTask;

/**
 * a running task;
 */
final class RefreshTimerTask extends TimerTask {

	/** activity field */
	final ShareOptionContractActivity activity;

	/**
	 * a Constructor.
	 * 
	 * @param shareOptionActivity
	 *            the argument
	 */
	RefreshTimerTask(ShareOptionContractActivity shareOptionActivity) {
		super();
		this.activity = shareOptionActivity;
	}

	/**
	 * Runs on the Timer's background thread each tick and asks the activity for the market status.
	 */
	@Override
	public void run() {
		activity.requestMarketStatus();
	}
}
