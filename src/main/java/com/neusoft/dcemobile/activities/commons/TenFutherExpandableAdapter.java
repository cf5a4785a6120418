/*
 * Presents the activity's groups and children lists in an expandable list. groups holds one map
 * per group with g_text, g_text1, g_text2 and an optional g_text3. children holds, at the same
 * index, the list of child maps with c_text1, c_text2 and an optional c_text3. Both lists are read
 * on each call rather than copied, so they must stay paired index by index. Ids are the positions
 * themselves, and rows reuse convertView when one is passed in.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;

import java.util.Map;

final class TenFutherExpandableAdapter extends BaseExpandableListAdapter {

	final TenFutherActivity activity;

	TenFutherExpandableAdapter(TenFutherActivity activity) {
		this.activity = activity;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// c_text1 must be present for each child, since toString is called on the map value
		// directly.
		return activity.children
				.get(groupPosition).get(childPosition).get("c_text1")
				.toString();
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// A recycled row keeps its old texts and visibility, so each field is set on every call
		// and the optional third text is shown or hidden explicitly.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.member_childitem, null);
		}

		TextView textNO = (TextView) convertView.findViewById(R.id.child_text0);
		// Numbering starts at 1: childPosition 0 shows 1.
		textNO.setText(new StringBuilder(String.valueOf(childPosition + 1))
				.toString());

		TextView UM_NO = (TextView) convertView.findViewById(R.id.child_text1);
		UM_NO.setText(activity.children
				.get(groupPosition).get(childPosition).get("c_text1")
				.toString());

		TextView UM_NO2 = (TextView) convertView.findViewById(R.id.child_text2);
		UM_NO2.setText(activity.children
				.get(groupPosition).get(childPosition).get("c_text2")
				.toString());

		TextView UM_NO3 = (TextView) convertView.findViewById(R.id.child_text3);
		// c_text3 is present only for children that had no bid name when TenFutherGroupCallback
		// built them.
		if (activity.children
				.get(groupPosition).get(childPosition)
				.containsKey("c_text3")) {
			UM_NO3.setVisibility(View.VISIBLE);
			UM_NO3.setText(activity.children
					.get(groupPosition).get(childPosition).get("c_text3")
					.toString());
		} else {
			UM_NO3.setVisibility(View.GONE);
		}

		View hiddenLine = convertView.findViewById(R.id.hiddenLine);
		// The separator line is shown only under the last child
		if (isLastChild)
			hiddenLine.setVisibility(View.VISIBLE);
		else
			hiddenLine.setVisibility(View.GONE);

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// children needs a list at each group index that groups has.
		return activity.children.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return activity.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return activity.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.member_listview, null);
		}
		convertView.setClickable(true);

		TextView UM_NO = (TextView) convertView.findViewById(R.id.tit);
		convertView.findViewById(R.id.content_001);
		TextView UM_NO2 = (TextView) convertView.findViewById(R.id.content_002);
		TextView UM_NO3 = (TextView) convertView.findViewById(R.id.content_003);
		TextView UM_NO4 = (TextView) convertView.findViewById(R.id.content_004);
		// The cast is unchecked; groups must hold maps, as TenFutherGroupCallback builds them.
		Map<String, Object> group = (Map<String, Object>) getGroup(groupPosition);
		UM_NO.setText(group.get("g_text").toString());
		UM_NO2.setText(group.get("g_text1").toString());
		UM_NO3.setText(group.get("g_text2").toString());

		// g_text3 exists only for items with a summary, so other groups hide the fourth line.
		if (group.containsKey("g_text3")) {
			UM_NO4.setVisibility(View.VISIBLE);
			UM_NO4.setText(group.get("g_text3").toString());
		} else {
			UM_NO4.setVisibility(View.GONE);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
