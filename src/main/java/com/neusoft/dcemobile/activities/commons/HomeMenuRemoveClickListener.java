/*
 * Toggles the bottom panel on click. Only when the panel is about to open does it stop the banner
 * timer, drop the current banner entry from scrollItems, and create or refresh the panel adapter.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.View;
import android.view.View.OnClickListener;

final class HomeMenuRemoveClickListener implements OnClickListener {

	final HomeMenuActivity activity;

	HomeMenuRemoveClickListener(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.menuItems == null || activity.menuItems.isEmpty()) {
			return;
		}
		// Before opening the panel, stop scrolling and refresh the list
		if (!activity.bottomPanel.isOpen()) {
			activity.stopTimer();
			// For example, A, B, C with selectedIndex 1 leaves A, C.
			activity.scrollItems.remove(activity.selectedIndex);
			if (activity.adapter == null) {
				activity.adapter = new HomeMenuAdapter(activity, activity);
				activity.menuList.setAdapter(activity.adapter);
			} else {
				activity.adapter.notifyDataSetChanged();
			}
		}
		activity.bottomPanel.toggle();
	}

}
