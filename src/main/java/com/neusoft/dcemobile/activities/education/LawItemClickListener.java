/*
 * Opens an education detail for a tapped law row, taking the key and the title suffix from the
 * TimeRange at that position in lawItems.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.TimeRange;

/**
 * 更多法律
 * 
 */
final class LawItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	EducationActivityGroup group;

	LawItemClickListener(EducationActivityGroup activityGroup) {
		group = activityGroup;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// The title is the futher_laws string followed by the item's start time.
		EducationActivityGroup.openEducationDetail(group, ((TimeRange) group.lawItems
				.get(position)).getType(),
				group.resources.getString(R.string.futher_laws)
						+ ((TimeRange) group.lawItems.get(position))
								.getStartTime());
	}
}
