/*
 * Feeds the four primary menu titles into a list. The selected title is drawn on a deep red
 * background and the rest on the menu's black background. The constructor creates the shared
 * selection flags with the first item selected, which matches a selectedPrimaryIndex of 0.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

final class PrimaryMenuAdapter extends BaseAdapter
{
    final VarietyMenuFragment fragment;
    private LayoutInflater inflater;

    public final int getCount()
    {
        return fragment.primaryMenuItems.size();
    }

    public final Object getItem(int index)
    {
        return fragment.primaryMenuItems.get(index);
    }

    public final long getItemId(int index)
    {
        return (long)index;
    }

    public final View getView(int position, View itemView, ViewGroup viewGroup)
    {
        View view = itemView;
        // Reuses a recycled row when one is given. The background is always set again, because a
        // recycled row may carry another row's color.
        if (view == null)
        {
            view = inflater.inflate(com.neusoft.dcemobile.R.layout.right_menu_item, null);
        }
        if (fragment.menuSelected[position])
        {
            view.setBackgroundColor(fragment.getResources().getColor(com.neusoft.dcemobile.R.color.deep_red));
        } else
        {
            view.setBackgroundColor(fragment.getResources().getColor(com.neusoft.dcemobile.R.color.right_menu_black_bg));
        }
        ((TextView)view.findViewById(com.neusoft.dcemobile.R.id.menuname)).setText((CharSequence)fragment.primaryMenuItems.get(position));
        return view;
    }

    public PrimaryMenuAdapter(VarietyMenuFragment varietyMenuFragment)
    {
        fragment = varietyMenuFragment;
        inflater = LayoutInflater.from(varietyMenuFragment.getActivity());
        // Needs at least one primary item, or writing index 0 throws.
        varietyMenuFragment.menuSelected = new boolean[varietyMenuFragment.primaryMenuItems.size()];
        varietyMenuFragment.menuSelected[0] = true;
    }
}
