/*
 * When the bottom panel is closed the touch is not consumed and false is returned, so the touched
 * view handles it as usual.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class HomeMenuPanelTouchListener implements OnTouchListener {

	final HomeMenuActivity activity;

	HomeMenuPanelTouchListener(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// A touch outside closes the open panel and is consumed
		if (activity.bottomPanel.isOpen()) {
			activity.bottomPanel.toggle();
			return true;
		}
		return false;
	}

}
