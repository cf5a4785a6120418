/*
 * Handles the banner list response: scrollListLoader parses it, its items go into menuItems and
 * are appended to scrollItems, the switcher shows the first item's text, and the scroll timer is
 * started, after being stopped first if one already exists.
 */
package com.neusoft.dcemobile.activities.commons;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class HomeMenuBannerCallback extends JsonCallback {

	final HomeMenuActivity activity;

	HomeMenuBannerCallback(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject response) {
		activity.scrollListLoader.parseJson(response);
		activity.menuItems = activity.scrollListLoader.getItems();
		activity.scrollItems.addAll(activity.scrollListLoader.getItems());
		if (activity.menuItems == null || activity.menuItems.isEmpty()) {
			return;
		}
		activity.scrollSwitcher.setText(activity.menuItems.get(0).getUserId());
		// Restart scrolling if a timer is already running
		if (activity.scrollTimer == null) {
			activity.startScroll();
		} else {
			activity.stopTimer();
			activity.startScroll();
		}
	}

}
