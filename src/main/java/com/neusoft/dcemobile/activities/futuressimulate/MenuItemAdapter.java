/*
 * Shows FuturesMenuFragment.secondMenuGroup as right_menu_item rows. It reads the fragment's list
 * on every call, so the row count and texts follow whatever the list holds now, and each item id
 * is its position.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;

/**
 * 二级菜单Adapter
 * 
 */
final class MenuItemAdapter extends BaseAdapter {
	final FuturesMenuFragment owner;
	private LayoutInflater inflater;

	public MenuItemAdapter(FuturesMenuFragment fragment) {
		owner = fragment;
		inflater = LayoutInflater.from(fragment.getActivity());
	}

	@Override
	public final int getCount() {
		return owner.secondMenuGroup.size();
	}

	@Override
	public final Object getItem(int position) {
		return owner.secondMenuGroup.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is passed in, so the text below must be set
		// on every call.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.right_menu_item, null);
		TextView menuName = (TextView) convertView
				.findViewById(R.id.menuname);
		// Each element must be a CharSequence, or this cast throws ClassCastException.
		menuName.setText((CharSequence) owner.secondMenuGroup.get(position));
		return convertView;
	}
}
