/*
 * Plain BaseAdapter over the given list that draws each Variety's name into a single TextView row;
 * items are read in place from that list.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.Variety;

import java.util.List;

/**
 * 头部导航栏（品种）适配器
 */
public final class NavigationAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    private List items;

    public NavigationAdapter(List items, Context context)
    {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Ids are just positions, so they stop matching their items once the list is reordered.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        // Inflated against the parent without attaching it, so the root's layout params apply; a
        // recycled view is reused as it is.
        if (view == null)
            view = inflater.inflate(R.layout.navigation_item, parent, false);
        ((TextView) view).setText(((Variety) items.get(position)).getName());
        return view;
    }
}
