/*
 * Opens the detail screen for a tapped row of the latest-news list and passes the item's iid as an
 * extra; taps on the header row or the footer view are ignored.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.model.BourseInfoItem;

// 点击某一条最新动态列表项
final class LastDynamicItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 持有该列表点击事件的外部对象：最新动态
	 */
	final LastDynamicActivity activity;

	LastDynamicItemClickListener(LastDynamicActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		// 跳过列表头部和页脚
		if (position == 0 || view == activity.footerView) {
			return;
		}
		// The header row takes position 0, so the data index is position minus 1; a tap at
		// position 3 reads items.get(2).
		BourseInfoItem bourseInfoItem = (BourseInfoItem) activity.items.get(position - 1);
		if (bourseInfoItem != null) {
			Intent intent = new Intent();
			intent.putExtra("iid", bourseInfoItem.getIid());
			intent.setClass(activity, BourseInfoDetailActivity.class);
			activity.startActivity(intent);
		}
	}
}
