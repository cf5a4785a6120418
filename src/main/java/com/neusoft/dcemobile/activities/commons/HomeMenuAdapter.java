/*
 * A list adapter that shows one row per entry in the activity's scrollItems list, with each row
 * displaying that entry's user id. Count, item lookup and row binding all read the activity's list
 * at call time, so they always reflect its current contents. Rows are recycled: a new row is
 * inflated only when no old view is passed in, and its title view is cached in a
 * HomeMenuViewHolder stored as the view's tag.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.model.SessionInfo;

final class HomeMenuAdapter extends BaseAdapter {

	final HomeMenuActivity activity;
	
    public HomeMenuAdapter(HomeMenuActivity activity, Context context) {
        inflater = LayoutInflater.from(context);
        this.activity = activity;
    }

    public final int getCount() {
        return this.activity.scrollItems.size();
    }

    public final Object getItem(int position) {
        return this.activity.scrollItems.get(position);
    }

    /**
     * The position doubles as the id, so ids are only stable while the list order stays the same.
     */
    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        HomeMenuViewHolder holder;
        if (convertView == null) {
            holder = new HomeMenuViewHolder(this);
            // Passing a null parent means the root layout params from the XML are not applied to
            // the row.
            convertView = this.inflater.inflate(R.layout.home_menu_list_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.home_menu_list_txt);

            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set when it was first inflated, so no
            // findViewById is needed here.
            holder = (HomeMenuViewHolder) convertView.getTag();
        }
        SessionInfo info = this.activity.scrollItems.get(position);
        holder.titleView.setText(info.getUserId());
        return convertView;
    }

    private LayoutInflater inflater;
}
