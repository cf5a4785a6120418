/*
 * Runs on the Looper it was created on and turns message 4 into the displayed mobile-traffic
 * total. Other codes are ignored.
 */
package com.neusoft.dcemobile.activities.gd;

import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;

final class TrafficHandler extends Handler {

	final GdActivity activity;

	TrafficHandler(GdActivity gdactivity) {
		activity = gdactivity;
	}

	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		case 4:
			// The total is base + mobileTraffic - clear baseline in KB, multiplied by 1024 for
			// formatFileSize. A negative result resets the baseline through clearTraffic, which
			// shows zero.
			long l = (activity.trafficBase + activity.trafficPrefs.getLong(
					"mobileTraffic", 0L))
					- activity.trafficPrefs
							.getLong("mobileTraffic_clear", 0L);
			if (l < 0L) {
				GdActivity.clearTraffic(activity);
			} else {
				activity.trafficText.setText(Formatter
						.formatFileSize(activity, l * 1024L));
			}
			break;
		}
	}
}
