/*
 * ViewPager that links a CircleFlowIndicator to itself and keeps its page across configuration
 * changes.
 */
package com.neusoft.dcemobile.views.viewflow;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 横向翻页的引导页，翻页时通知圆点指示器
 */
public class ViewFlow extends ViewPager {

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置圆点指示器
	 */
	public void setFlowIndicator(CircleFlowIndicator indicator) {
		indicator.setViewFlow(this);
		// Replaces any page change listener set earlier, because the setter holds only one.
		setOnPageChangeListener(new FlowPageChangeListener(indicator));
	}

	/**
	 * 屏幕方向变化后保持当前页
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Re-selects the current page without animation so the pager realigns after the change.
		setCurrentItem(getCurrentItem(), false);
	}
}
