/*
 * Forwards scroll events to the activity's list view. It starts a load-more when the footer is the
 * last visible row and hasMore is set. An empty item list never triggers it.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;
import android.widget.AbsListView;

import com.neusoft.dcemobile.R;

final class MoreListScrollListener implements
		android.widget.AbsListView.OnScrollListener {
	EducationMoreListActivity activity;

	MoreListScrollListener(EducationMoreListActivity educationMoreListActivity) {
		activity = educationMoreListActivity;
	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisiableItem,
			int visableItemCount, int totalItemCount) {
		activity.listView.onScroll(absListView, firstVisiableItem,
				visableItemCount, totalItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView,
			int scrollState) {
		activity.listView.onScrollStateChanged(absListView, scrollState);
		
		if (activity.items.size() == 0) {
			return;
		}
		boolean isLoadData = false;
		// 判断是否已滚动到列表底部
		try {
			// Any exception from the position lookup counts as not being at the bottom.
			if (absListView.getPositionForView(activity.footerView) == absListView.getLastVisiblePosition()) {
				isLoadData = true;
			}
		} catch (Exception ex) {
			isLoadData = false;
		}

		// 判断是否开启获取更多
		if (isLoadData && activity.hasMore) {
		    // 设置按钮内容
			activity.footerMoreTxt.setText(R.string.load_ing);
			activity.footerProgress.setVisibility(View.VISIBLE);
			// The footer text and spinner are shown even while a load is running, but a new load
			// starts only when none is in progress.
			if (!activity.loading) {
				activity.loadData(2);
			}
		}
	}
}
