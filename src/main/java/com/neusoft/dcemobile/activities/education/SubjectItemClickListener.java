/*
 * Opens the movie detail for a tapped row of the subject list. The position is used as an index
 * into movieItems, the list SubjectListCallback binds.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.model.DocumentItem;

/**
 * 培训项目点击时间监听类
 * 
 */
final class SubjectItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	EducationActivityGroup group;

	SubjectItemClickListener(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		EducationActivityGroup.openMovieDetail(group, (DocumentItem) group.movieItems.get(position));
	}
}
