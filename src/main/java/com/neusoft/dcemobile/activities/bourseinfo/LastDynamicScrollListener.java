/*
 * Scroll listener for the latest-news list. It forwards every scroll event to the list view. When
 * scrolling stops with the footer as the last visible row and more pages may be loaded, it asks
 * the activity for the next page.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;
import android.widget.AbsListView;

import com.neusoft.dcemobile.R;

// 页面滚动到最底部，则加载下一页的数据
final class LastDynamicScrollListener implements AbsListView.OnScrollListener {
	/**
	 * 持有该视图的滚动事件的外部对象：最新动态
	 */
	final LastDynamicActivity activity;

	LastDynamicScrollListener(LastDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		activity.listView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		activity.listView.onScrollStateChanged(view, scrollState);
		// With no rows there is nothing to page past, so no load is started.
		if (activity.items.size() == 0) {
			return;
		}
		boolean lastItem = false;
		try {
			// Any exception from this position lookup is swallowed and counts as not being at the
			// end.
			if (view.getPositionForView(activity.footerView) == view.getLastVisiblePosition()) {
				lastItem = true;
			}
		} catch (Exception e) {
		}
		if (lastItem && activity.canLoadMore) {
			// loading next
			activity.footerMoreText.setText(R.string.load_ing);
			activity.footerProgress.setVisibility(View.VISIBLE);
			// The footer shows its loading state even while a request is running, but isLoading
			// stops a second request from starting.
			if (!activity.isLoading)
				activity.loadPage(2);
		}
	}
}
