/*
 * Retry action for the latest-news list: it hides the activity's progress layout and calls
 * loadPage(1) on the activity.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

import com.neusoft.dcemobile.views.OnLoadMoreListener;

// 刷新列表数据
final class LastDynamicRetryListener implements OnLoadMoreListener {
	/**
	 * 持有该重试事件的外部对象：最新动态
	 */
	final LastDynamicActivity activity;

	LastDynamicRetryListener(LastDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		activity.progressLayout.setVisibility(View.INVISIBLE);
		activity.loadPage(1);
	}
}
