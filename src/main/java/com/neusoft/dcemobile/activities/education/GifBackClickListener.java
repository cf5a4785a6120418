/*
 * Sends a tap on GifActivity's back control to the activity's onBackPressed.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;

final class GifBackClickListener implements
		android.view.View.OnClickListener {
	GifActivity activity;

	GifBackClickListener(GifActivity gifActivity) {
		activity = gifActivity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
