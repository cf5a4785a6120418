/*
 * Gesture listener for the straddle chart. Only a long press acts: it toggles the static
 * TimeView.touchMode between 3 and 0 and invalidates the chart so it redraws. Every other callback
 * returns false or does nothing.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.neusoft.dcemobile.views.TimeView;

final class StraddleGestureListener implements GestureDetector.OnGestureListener {

	final StraddleTimeActivity activity;

    StraddleGestureListener(StraddleTimeActivity straddleTimeActivity) {
        activity = straddleTimeActivity;
    }

	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {
		// Any mode other than 3 becomes 3, and 3 becomes 0. touchMode is static, so the change
		// applies to every TimeView.
		if (TimeView.touchMode != 3) {
			TimeView.touchMode = 3;
		}
		else if (TimeView.touchMode == 3) {
			TimeView.touchMode = 0;
		}
		
		activity.timeView.invalidate();
	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
