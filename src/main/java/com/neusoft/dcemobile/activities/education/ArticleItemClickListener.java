/*
 * Opens the detail screen for a tapped row of the school-data list in an EducationActivityGroup,
 * finding the row's item by position.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.model.DocumentItem;

/**
 * 期刊杂志点击事件监听类
 * 
 */
final class ArticleItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	EducationActivityGroup group;

	ArticleItemClickListener(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The position is used directly as an index into schoolDataItems, which is the same list
		// ArticleListCallback gives to the adapter.
		EducationActivityGroup.openSchoolDataDetail(group, (DocumentItem) group.schoolDataItems.get(position));
	}
}
