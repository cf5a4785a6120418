/*
 * While the calling flag is set, a touch closes the sliding panel, resets the calling state and is
 * consumed; otherwise the touch passes on.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.MotionEvent;
import android.view.View;

// 点击后关闭显示的电话号
final class MapDetailTouchListener implements View.OnTouchListener {
	/**
	 * 持有该触摸事件的外部对象：地图详细
	 */
	final MapDetailActivity activity;

	MapDetailTouchListener(MapDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (activity.calling) {
			activity.slidingPanel.close();
			MapDetailActivity.resetCalling(activity);
			return true;
		}
		return false;
	}
}
