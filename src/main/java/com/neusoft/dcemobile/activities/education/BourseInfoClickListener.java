/*
 * Leaves the education screen for BourseInfoActivityGroup by starting it, playing a right-to-left
 * slide and finishing the group, which removes the group from the back stack.
 */
package com.neusoft.dcemobile.activities.education;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.bourseinfo.BourseInfoActivityGroup;

/**
 * 市场资讯点击监听
 *
 */
final class BourseInfoClickListener implements
     android.view.View.OnClickListener {
	EducationActivityGroup group;
	
	BourseInfoClickListener(EducationActivityGroup group) {
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(group, BourseInfoActivityGroup.class);
		group.startActivity(intent);
		// Must follow startActivity to replace the default transition.
		group.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
		group.finish();
	}
}
