/*
 * Adapter for an expandable list whose groups are ListingGroup objects and whose children are
 * their AddressInfo entries, each row shown as a padded TextView. The constructor installs a
 * MapChildClickListener on the list, which reads the handler field and getChild, so child clicks
 * reach whatever Handler was set last.
 */
package com.neusoft.dcemobile.views.expandListview;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.model.AddressInfo;
import com.neusoft.dcemobile.model.ListingGroup;

import java.util.List;

/**
 * 会员单位/交割仓库分组列表适配器：分组为标题，子项为名称；点击子项通知地图定位
 */
public class MapListAdapter extends BaseExpandableListAdapter {

	private final Context context;
	/**
	 * Raw list; each element is cast to ListingGroup when read.
	 */
	private final List groups;
	/**
	 * Package-visible so MapChildClickListener can post through it; null until setHandler.
	 */
	Handler handler;

	public MapListAdapter(Context ctx, ManagementListView listView, List groupList) {
		context = ctx;
		groups = groupList;
		listView.setOnChildClickListener(new MapChildClickListener(this));
	}

	public void setHandler(Handler mapHandler) {
		handler = mapHandler;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return ((ListingGroup) groups.get(groupPosition)).getEntries().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return ((ListingGroup) groups.get(groupPosition)).getEntries().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are only positions, which is why hasStableIds returns false.
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	private TextView textView(View convertView, int leftPadding) {
		// Reuses the recycled row when given, which relies on every row view being a TextView.
		TextView text = convertView != null ? (TextView) convertView : new TextView(context);
		float density = context.getResources().getDisplayMetrics().density;
		// Padding is in dp: left 40 for groups and 60 for children, 10 top and bottom. At density
		// 2.0 a child gets 120 px left and 20 px vertical.
		text.setPadding((int) (leftPadding * density), (int) (10 * density), 0, (int) (10 * density));
		return text;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		TextView text = textView(convertView, 40);
		text.setText(((ListingGroup) groups.get(groupPosition)).getTitle());
		return text;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		TextView text = textView(convertView, 60);
		// Children show only the city of the address entry.
		text.setText(((AddressInfo) getChild(groupPosition, childPosition)).getCity());
		return text;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
