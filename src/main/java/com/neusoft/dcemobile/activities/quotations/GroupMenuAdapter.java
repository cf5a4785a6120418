/*
 * Adapter for the top menu that reads names from owner.groupNames and highlight state from
 * owner.groupSelected; GroupItemClickListener updates that state and then calls
 * notifyDataSetChanged.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;

final class GroupMenuAdapter extends BaseAdapter {
	final VarietyMenuFragment owner;
	public GroupMenuAdapter(VarietyMenuFragment fg) {
		owner = fg;
		inflater = LayoutInflater.from(fg.getActivity());
		// Sized from groupNames, so the fragment must set groupNames before building this adapter.
		// Entry 0 starts selected, matching selectedGroup's initial 0.
		fg.groupSelected = new boolean[fg.groupNames.size()];
		fg.groupSelected[0] = true;
	}

	private LayoutInflater inflater;

	@Override
	public int getCount() {
		return owner.groupNames.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.groupNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.right_menu_item, null);
		}
		// The background is set on every bind because convertView may be a recycled row that
		// carried the other colour.
		if (owner.groupSelected[position]) {
			convertView.setBackgroundColor(owner.getResources().getColor(R.color.deep_red));
		} else {
			convertView
					.setBackgroundColor(owner.getResources().getColor(R.color.right_menu_black_bg));
		}
		TextView menuName = (TextView) convertView.findViewById(R.id.menuname);
		menuName.setText((CharSequence) owner.groupNames.get(position));
		return convertView;
	}

}
