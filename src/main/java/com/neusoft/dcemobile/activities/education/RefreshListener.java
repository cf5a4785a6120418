/*
 * Pull-to-refresh hook for EducationMoreListActivity. It hides the center spinner and reloads in
 * mode 1, which MoreListCallback treats as a refresh that replaces the items.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;

import com.neusoft.dcemobile.views.OnLoadMoreListener;

final class RefreshListener implements OnLoadMoreListener {
	EducationMoreListActivity activity;

	RefreshListener(EducationMoreListActivity educationMoreListActivity) {
		activity = educationMoreListActivity;
	}

	@Override
	public final void onRefresh() {
		activity.progressBar.setVisibility(View.INVISIBLE);
		// 刷新数据
		activity.loadData(1);
	}
}
