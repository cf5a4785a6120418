/*
 * Runnable whose run shows the activity's popup through showPopup and does nothing else.
 */
package com.neusoft.dcemobile.activities.commons;

final class TenFutherRefreshTask implements Runnable {

	final TenFutherActivity activity;

	TenFutherRefreshTask(TenFutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.showPopup();
	}

}
