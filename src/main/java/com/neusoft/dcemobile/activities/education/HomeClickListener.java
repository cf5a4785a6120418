/*
 * Sends the user from the education screen to HomeMenuActivity with a right-to-left slide, then
 * finishes the group.
 */
package com.neusoft.dcemobile.activities.education;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

/**
 * 域：主页菜单点击监听类
 * 
 */
final class HomeClickListener implements
		android.view.View.OnClickListener {
	EducationActivityGroup group;

	HomeClickListener(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	/**
	 * 点击跳转到主页菜单
	 */
	@Override
	public final void onClick(View view) {
		group.startActivity(new Intent().setClass(group,
				HomeMenuActivity.class));
		group.overridePendingTransition(R.anim.right_to_left_in,
				R.anim.right_to_left_out);
		// Finishing takes the education group off the back stack, so pressing back in the home
		// menu does not return here.
		group.finish();
	}
}
