/*
 * Handles touches on the tzzjyLayout entry with style index 4. A press shows the pressed style. A
 * release restores the normal style, opens EducationActivityGroup without extras and calls
 * markTouchActive.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.education.EducationActivityGroup;

final class HomeMenuEducationTouchListener implements OnTouchListener {

	final HomeMenuActivity activity;

	HomeMenuEducationTouchListener(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int what = event.getAction();
		if (activity.touchActive) {
			return true;
		}
		switch (what) {
		case MotionEvent.ACTION_DOWN:
			HomeMenuActivity.applyPressedStyle(activity, v, activity.tzzjyLayout,
					activity.tzzjyTxt, 4);
			break;
		case MotionEvent.ACTION_UP:
			HomeMenuActivity.applyNormalStyle(activity, v, activity.tzzjyLayout,
					activity.tzzjyTxt, 4);
			Intent intent = new Intent();
			intent.setClass(activity, EducationActivityGroup.class);
			activity.startActivity(intent);

			// markTouchActive runs once the launch is issued; events that arrive while touchActive
			// is set return early at the top.
			HomeMenuActivity.markTouchActive(activity);
			activity.overridePendingTransition(R.anim.right_to_left_in,
					R.anim.right_to_left_out);
			break;
		}
		// Returning true on ACTION_DOWN makes the rest of the gesture, including ACTION_UP, reach
		// this listener even if the view is not clickable.
		return true;
	}
}
