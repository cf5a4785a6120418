/*
 * Advances the banner by one item per received message and shows that item's text in
 * scrollSwitcher; messages that arrive before menuItems is filled do nothing.
 */
package com.neusoft.dcemobile.activities.commons;

import android.os.Handler;
import android.os.Message;

final class HomeMenuBannerHandler extends Handler {

	final HomeMenuActivity activity;

	HomeMenuBannerHandler(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (activity.menuItems != null && activity.menuItems.size() != 0) {
			// Advance to the next item, wrapping back to the first
			int lastIndex = activity.menuItems.size() - 1;
			// With 3 items, selectedIndex goes 1, 2, then back to 0.
			if (activity.selectedIndex >= lastIndex) {
				activity.selectedIndex = 0;
			} else {
				activity.selectedIndex++;
			}
			activity.scrollSwitcher.setText(activity.menuItems
					.get(activity.selectedIndex).getUserId());
		}
	}

}
