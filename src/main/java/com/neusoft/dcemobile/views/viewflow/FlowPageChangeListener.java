/*
 * Page change listener that only invalidates the indicator when a page is selected, so its onDraw
 * picks up the new current item.
 */
package com.neusoft.dcemobile.views.viewflow;

import android.support.v4.view.ViewPager;

/**
 * 翻页后刷新圆点指示器
 */
final class FlowPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	final CircleFlowIndicator indicator;

	FlowPageChangeListener(CircleFlowIndicator flowIndicator) {
		indicator = flowIndicator;
	}

	@Override
	public void onPageSelected(int position) {
		indicator.invalidate();
	}
}
