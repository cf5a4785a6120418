/*
 * Touch listener that consumes every touch, so touches on its view go no further.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.MotionEvent;
import android.view.View;

// 拦截在Panel中触摸事件
final class MMapTouchBlocker implements View.OnTouchListener {
	/**
	 * 持有该触摸事件的外部对象：地图首页
	 */
	final MMapActivity activity;

	MMapTouchBlocker(MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
