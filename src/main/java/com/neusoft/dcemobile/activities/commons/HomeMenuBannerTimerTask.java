package com.neusoft.dcemobile.activities.commons;

import java.util.TimerTask;

/**
 * Asks the banner handler to show the next item.
 */
final class HomeMenuBannerTimerTask extends TimerTask {

	final HomeMenuActivity activity;

	HomeMenuBannerTimerTask(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The timer thread only posts a message. The handler updates the view.
		activity.handler.sendEmptyMessage(1);
	}
}
