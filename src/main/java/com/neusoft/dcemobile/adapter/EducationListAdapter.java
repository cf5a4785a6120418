/*
 * Shows TimeRange items in a list, each row showing the start time as its title and the end time
 * in square brackets as its date.
 */
package com.neusoft.dcemobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.TimeRange;

import java.util.List;

public final class EducationListAdapter extends ArrayAdapter
{

    public EducationListAdapter(Context context, List items)
    {
        // ArrayAdapter receives -1 as the text view id, but getView is overridden and binds both
        // text views itself.
        super(context, R.layout.education_list_item, -1, items);
        itemLayoutResId = R.layout.education_list_item;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        // Recycled rows are reused as they are; both TextViews are looked up again with
        // findViewById on every bind.
        if(view == null)
            view = LayoutInflater.from(getContext()).inflate(itemLayoutResId, null);
        TextView tv1 = (TextView)view.findViewById(R.id.educationListItemTitle);
        TextView tv2 = (TextView)view.findViewById(R.id.educationListItemDate);
        TimeRange item = (TimeRange)getItem(position);
        tv1.setText(item.getStartTime());
        // Example: an end time of "09:30" is shown as "[09:30]".
        tv2.setText((new StringBuilder("[")).append(item.getEndTime()).append("]").toString());
        return view;
    }

    private int itemLayoutResId;
}
