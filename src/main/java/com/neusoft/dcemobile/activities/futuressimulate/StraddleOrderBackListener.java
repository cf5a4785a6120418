/*
 * On click, it routes the back button through the activity's onBackPressed, so both back paths
 * behave the same.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;

/**
 * 返回事件Listener
 * 
 */
final class StraddleOrderBackListener implements android.view.View.OnClickListener {

	final StraddleOrderActivity activity;

	StraddleOrderBackListener(StraddleOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}

}
