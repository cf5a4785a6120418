/*
 * Feeds an ExpandableListView with NoticeGroup groups, each showing its calendar date and contract
 * id; a group's children are the strings in its items array. Group views reuse the
 * futures-contract two-text row layout, and child views use a single-TextView layout. When a
 * collapsed group is bound, expandGroup is called on the list passed in, so every group that gets
 * drawn ends up open.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.NoticeGroup;

import java.util.List;

/**
 * 交易日历列表适配器
 * 组：日期、合约；子项：公告的各行内容。所有组默认展开。
 */
public final class CalendarAdapter extends BaseExpandableListAdapter
{
    private LayoutInflater inflater;
    private ExpandableListView listView;
    private List groups;

    public CalendarAdapter(Context context, ExpandableListView listView, List groups)
    {
        this.inflater = LayoutInflater.from(context);
        this.listView = listView;
        this.groups = groups;
    }

    @Override
    public final int getGroupCount()
    {
        return groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition)
    {
        // The child count is the length of the group's items array, so getItems() must return an
        // array rather than null.
        return ((NoticeGroup) groups.get(groupPosition)).getItems().length;
    }

    @Override
    public final Object getGroup(int groupPosition)
    {
        return groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition)
    {
        // getChildView casts each child to String, so every element of the items array must be a
        // String.
        return ((NoticeGroup) groups.get(groupPosition)).getItems()[childPosition];
    }

    @Override
    public final long getGroupId(int groupPosition)
    {
        // Group and child ids are plain positions, and hasStableIds returns false, so an id does
        // not follow its data when the list changes.
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public final boolean hasStableIds()
    {
        return false;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent)
    {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied; a
        // recycled view is reused as it is.
        if (view == null)
            view = inflater.inflate(R.layout.quotation_futures_contract_item, null);
        NoticeGroup group = (NoticeGroup) groups.get(groupPosition);
        ((TextView) view.findViewById(R.id.name1)).setText(group.getCalendarDate());
        ((TextView) view.findViewById(R.id.name2)).setText(group.getContractId());
        // 组默认展开
        if (!isExpanded)
            listView.expandGroup(groupPosition);
        return view;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent)
    {
        if (view == null)
            view = inflater.inflate(R.layout.quotation_calendar_child_item, null);
        ((TextView) view).setText((String) getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition)
    {
        // Children are display-only, so no child row can be selected.
        return false;
    }
}
