/*
 * Click handler that opens HomeMenuActivity with a right-to-left slide and then finishes
 * GdActivity.
 */
package com.neusoft.dcemobile.activities.gd;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

 /**
 * Home点击事件监听
 * 
 */
final class HomeMenuClickListener implements View.OnClickListener {

	final GdActivity activity;

	HomeMenuClickListener(GdActivity gdactivity) {
		activity = gdactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity((new Intent()).setClass(activity, HomeMenuActivity.class));
		activity.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
		// finish comes after the transition override, so Back does not return to GdActivity.
		activity.finish();
	}
}
