/*
 * Swaps the arrow drawable on downBtn when the bottom panel opens or closes; closing also refills
 * scrollItems from menuItems and restarts the banner timer.
 */
package com.neusoft.dcemobile.activities.commons;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class HomeMenuPanelListener implements PanelListener {

	final HomeMenuActivity activity;

	HomeMenuPanelListener(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPanelClosed() {
		// Restore the full list and resume scrolling
		activity.scrollItems.clear();
		// This puts back the entry HomeMenuRemoveClickListener removed on opening, so the list
		// again matches menuItems.
		activity.scrollItems.addAll(activity.menuItems);
		activity.startScroll();
		activity.downBtn.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.home_menu_bottom_arrows));
	}

	@Override
	public void onPanelOpened(Panel panel) {
		activity.downBtn.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.home_menu_bottom_arrows_down));
	}

}
