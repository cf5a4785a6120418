/*
 * Handles touches on the qhmnLayout entry with style index 2. A release opens
 * DealLoginCheckActivity without extras, then calls markTouchActive and applies the slide
 * transition.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.neusoft.dcemobile.R;

final class HomeMenuDealTouchListener implements OnTouchListener {

	final HomeMenuActivity activity;

	HomeMenuDealTouchListener(HomeMenuActivity activity) {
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
			HomeMenuActivity.applyPressedStyle(activity, v, activity.qhmnLayout,
					activity.qhmnTxt, 2);
			break;
		case MotionEvent.ACTION_UP:
			HomeMenuActivity.applyNormalStyle(activity, v, activity.qhmnLayout,
					activity.qhmnTxt, 2);
			Intent intent = new Intent().setClass(activity,
					DealLoginCheckActivity.class);
			activity.startActivity(intent);

			HomeMenuActivity.markTouchActive(activity);
			activity.overridePendingTransition(R.anim.right_to_left_in,
					R.anim.right_to_left_out);
			break;
		}

		// Every event is consumed, so the view's own click handling never runs; only ACTION_DOWN
		// and ACTION_UP change anything.
		return true;
	}

}
