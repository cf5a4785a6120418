/*
 * Handles touches on the yshqLayout entry with style index 1. A release restores the normal style
 * and opens QuotationsActivity with fromWhat 1 and accType "0", then calls markTouchActive and
 * applies the slide transition.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.quotations.QuotationsActivity;

final class HomeMenuQuotationsTouchListener implements OnTouchListener {

	final HomeMenuActivity activity;

	HomeMenuQuotationsTouchListener(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int what = event.getAction();
		// Checked before the action switch, so while touchActive is true neither the style change
		// nor the launch happens.
		if (activity.touchActive) {
			return true;
		}
		switch (what) {
		case MotionEvent.ACTION_DOWN:
			HomeMenuActivity.applyPressedStyle(activity, v, activity.yshqLayout,
					activity.yshqTxt, 1);
			break;
		case MotionEvent.ACTION_UP:
			HomeMenuActivity.applyNormalStyle(activity, v, activity.yshqLayout,
					activity.yshqTxt, 1);

			Intent intent = new Intent();
			intent.putExtra("fromWhat", 1);
			intent.putExtra("accType", "0");
			intent.setClass(activity, QuotationsActivity.class);
			activity.startActivity(intent);

			HomeMenuActivity.markTouchActive(activity);
			activity.overridePendingTransition(R.anim.right_to_left_in,
					R.anim.right_to_left_out);
			break;
		}
		// Consuming ACTION_DOWN keeps ACTION_UP coming here.
		return true;
	}

}
