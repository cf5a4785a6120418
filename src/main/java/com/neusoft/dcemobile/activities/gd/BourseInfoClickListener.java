/*
 * Click handler that opens BourseInfoActivityGroup with a right-to-left slide and then finishes
 * GdActivity.
 */
package com.neusoft.dcemobile.activities.gd;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.bourseinfo.BourseInfoActivityGroup;

 /**
 * Bourseinfo交易所信息点击事件监听
 * 
 */
final class BourseInfoClickListener implements View.OnClickListener {

	final GdActivity activity;

	BourseInfoClickListener(GdActivity gdactivity) {
		activity = gdactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.startActivity((new Intent()).setClass(activity, BourseInfoActivityGroup.class));
		// The transition override has to follow startActivity to apply. finish then removes
		// GdActivity, so Back does not return to it.
		activity.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
		activity.finish();
	}
}
