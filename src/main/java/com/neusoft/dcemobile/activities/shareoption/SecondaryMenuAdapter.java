/*
 * Feeds the secondary menu titles into a list, one text row each, and reuses recycled rows. Unlike
 * the primary adapter, it draws no selection highlight.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class SecondaryMenuAdapter extends BaseAdapter
{
    final VarietyMenuFragment fragment;
    private LayoutInflater inflater;

    public final int getCount()
    {
        return fragment.secondaryMenuItems.size();
    }

    public final Object getItem(int index)
    {
        return fragment.secondaryMenuItems.get(index);
    }

    public final long getItemId(int index)
    {
        return (long)index;
    }

    public final View getView(int position, View itemView, ViewGroup viewGroup)
    {
        View view = itemView;
        if (view == null)
        {
            view = inflater.inflate(com.neusoft.dcemobile.R.layout.right_menu_item, null);
        }
        ((TextView)view.findViewById(com.neusoft.dcemobile.R.id.menuname)).setText((CharSequence)fragment.secondaryMenuItems.get(position));
        return view;
    }

    public SecondaryMenuAdapter(VarietyMenuFragment varietyMenuFragment)
    {
        fragment = varietyMenuFragment;
        inflater = LayoutInflater.from(varietyMenuFragment.getActivity());
    }
}
