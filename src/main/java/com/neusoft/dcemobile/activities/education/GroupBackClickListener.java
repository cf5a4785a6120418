/*
 * Passes a back tap on the education screen to EducationActivityGroup.onBackPressed, whatever view
 * was tapped.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;

/**
 * 画面回退事件监听类
 * 
 */
final class GroupBackClickListener implements
		android.view.View.OnClickListener {
	EducationActivityGroup group;

	GroupBackClickListener(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	@Override
	public final void onClick(View view) {
		group.onBackPressed();
	}
}
