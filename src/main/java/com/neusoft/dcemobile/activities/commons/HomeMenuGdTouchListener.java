/*
 * Handles touches on the gdLayout entry with style index 5. A release restores the normal style,
 * starts GdActivity without extras, calls markTouchActive and applies the slide transition.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.gd.GdActivity;

final class HomeMenuGdTouchListener implements OnTouchListener {

	final HomeMenuActivity activity;

	HomeMenuGdTouchListener(HomeMenuActivity activity) {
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
			HomeMenuActivity.applyPressedStyle(activity, v, activity.gdLayout,
					activity.gdTxt, 5);
			break;
		case MotionEvent.ACTION_UP:
			HomeMenuActivity.applyNormalStyle(activity, v, activity.gdLayout, activity.gdTxt,
					5);
			Intent intent = new Intent();
			intent.setClass(activity, GdActivity.class);
			activity.startActivity(intent);
			HomeMenuActivity.markTouchActive(activity);
			activity.overridePendingTransition(R.anim.right_to_left_in,
					R.anim.right_to_left_out);
			break;
		}
		// Consuming ACTION_DOWN keeps the rest of the gesture, including ACTION_UP, coming to this
		// listener whether or not the view is clickable.
		return true;
	}
}
