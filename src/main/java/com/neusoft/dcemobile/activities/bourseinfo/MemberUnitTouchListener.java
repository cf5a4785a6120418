/*
 * Closes the open sliding panel on any touch while the member unit activity is in its calling
 * state.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.MotionEvent;
import android.view.View;

/*
 * 页面触摸监听器，如果有打开的面板，则收起面板
 */
final class MemberUnitTouchListener implements android.view.View.OnTouchListener {

	final MemberUnitDetailActivity activity;

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent) {
		if(activity.calling){
			activity.slidingPanel.close();
			MemberUnitDetailActivity.resetCalling(activity);
			// Returning true consumes the touch so the page does not also react to it; otherwise
			// the event passes on.
			return true;
		}
		return false;
	}

	MemberUnitTouchListener(MemberUnitDetailActivity memberunitdetailactivity) {
		activity = memberunitdetailactivity;
	}
}
