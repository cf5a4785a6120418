/*
 * Ties one button to its index. A click highlights that index on the owner first, then passes the
 * index to the owner's listener, which is read at click time and skipped if null.
 */
package com.neusoft.dcemobile.views;

import android.view.View;

/**
 * 导航按钮点击：高亮并通知选中的序号
 */
final class NavigationItemClickListener implements View.OnClickListener {

	final NavigationHorizontalScrollView owner;
	private final int index;

	NavigationItemClickListener(NavigationHorizontalScrollView scrollView, int position) {
		owner = scrollView;
		index = position;
	}

	@Override
	public void onClick(View v) {
		owner.select(index);
		if (owner.listener != null) {
			owner.listener.selectTab(index);
		}
	}
}
