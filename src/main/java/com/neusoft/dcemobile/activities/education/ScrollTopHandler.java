/*
 * Scrolls the education group's scroll view back to the top on any message, whatever its what or
 * payload.
 */
package com.neusoft.dcemobile.activities.education;

import android.os.Handler;
import android.os.Message;

final class ScrollTopHandler extends Handler {
	EducationActivityGroup group;

	ScrollTopHandler(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	@Override
	public final void handleMessage(Message msg) {
		group.educationScroll.scrollTo(0, 0);
	}
}
