/*
 * Opens the detail for a tapped row of EducationMoreListActivity. A type of "2" or "1" goes to
 * MovieDetailActivity with the item and flag "0" or "1". Any other type goes to
 * EducationDetailActivity with the title.
 */
package com.neusoft.dcemobile.activities.education;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.model.DocumentItem;

final class MoreListItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	EducationMoreListActivity activity;

	MoreListItemClickListener(EducationMoreListActivity educationMoreListActivity) {
		activity = educationMoreListActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// 点击第一项为空白处理,当点击加载更多时传递的参数view为此时可见对象
		if (position == 0 || view == activity.footerView) {
			return;
		}
		
		// Position 0 is a leading row with no item, so row n maps to items[n - 1].
		DocumentItem item = (DocumentItem) activity.items.get(position - 1);
		if (activity.adapter != null) {
			Intent intent = new Intent();
			intent.putExtra("iid", item.getIid());
			if("2".equals(activity.type)){
				intent.putExtra("data", item);
				// MovieDetailActivity treats flag "1" as a video and any other flag as the PDF
				// path.
				intent.putExtra("flag", "0");
				intent.setClass(activity, MovieDetailActivity.class);
				activity.startActivity(intent);
			}else if("1".equals(activity.type)){
				intent.putExtra("data", item);
				intent.putExtra("flag", "1");
				intent.setClass(activity, MovieDetailActivity.class);
				activity.startActivity(intent);
			}else{
				// 把点击列表项目的标题传到Intent中，用作显示标题使用
				intent.putExtra("title", item.getTitle());
				intent.putExtra("iid", item.getIid());
				intent.setClass(activity, EducationDetailActivity.class);
				activity.startActivity(intent);
			}
		}
	}
}
