/*
 * Closes the popup on any touch and returns false, so the touched view still handles the event
 * normally.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

final class TenFutherTouchListener implements OnTouchListener {

	final TenFutherActivity activity;

	TenFutherTouchListener(TenFutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.dismissPopup();
		return false;
	}

}
