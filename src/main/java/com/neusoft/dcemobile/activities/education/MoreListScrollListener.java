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
	public final void onScroll(AbsListView paramAbsListView, int firstVisiableItem,
			int visableItemCount, int totalItemCount) {
		activity.listView.onScroll(paramAbsListView, firstVisiableItem,
				visableItemCount, totalItemCount);
	}

	@Override
	public final void onScrollStateChanged(AbsListView paramAbsListView,
			int paramInt) {
		activity.listView.onScrollStateChanged(paramAbsListView, paramInt);
		
		if (activity.items.size() == 0) {
			return;
		}
		boolean isLoadData = false;
		// 判断是否已滚动到列表底部
		try {
			if (paramAbsListView.getPositionForView(activity.footerView) == paramAbsListView.getLastVisiblePosition()) {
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
			if (!activity.loading) {
				activity.loadData(2);
			}
		}
	}
}
