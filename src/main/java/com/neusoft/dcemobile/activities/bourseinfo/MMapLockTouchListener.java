/*
 * Touch listener that consumes every touch while the activity's busy flag is set and lets touches
 * through otherwise.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.MotionEvent;
import android.view.View;

// 忙碌时拦截触摸事件
final class MMapLockTouchListener implements View.OnTouchListener {
	/**
	 * 持有该触摸事件的外部对象：地图首页
	 */
	final MMapActivity activity;

	MMapLockTouchListener(MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return activity.busy;
	}
}
