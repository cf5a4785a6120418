/*
 * Handles a tap on a menu sector through AnimationHelper, then fades out menuBgImg over
 * AnimationHelper.menuDuration.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;

import com.neusoft.dcemobile.uitls.AnimationHelper;

final class LayoutClickListener implements
		android.view.View.OnClickListener {
	EducationActivityGroup group;

	LayoutClickListener(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	@Override
	public final void onClick(View view) {
		AnimationHelper.handleSectorClick(group, view);
		AnimationHelper.fadeOut(group.menuBgImg, AnimationHelper.menuDuration);
	}
}
