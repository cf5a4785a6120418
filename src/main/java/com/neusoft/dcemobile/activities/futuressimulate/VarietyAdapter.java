/*
 * Shows FuturesMenuFragment.firstMenuGroup as menu rows and paints the selected row deep red.
 * Selection state lives in the fragment's selected array. The constructor rebuilds that array with
 * only row 0 selected, so it must stay as long as the list for getView to index it.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;

/**
 * 一级菜单Adapter，选中项高亮显示
 * 
 */
final class VarietyAdapter extends BaseAdapter {
	final FuturesMenuFragment owner;
	private LayoutInflater inflater;

	public VarietyAdapter(FuturesMenuFragment fragment) {
		owner = fragment;
		inflater = LayoutInflater.from(fragment.getActivity());
		// Creating an adapter resets the selection. If firstMenuGroup is empty, selected[0] throws
		// ArrayIndexOutOfBoundsException.
		fragment.selected = new boolean[fragment.firstMenuGroup.size()];
		fragment.selected[0] = true;
	}

	@Override
	public final int getCount() {
		return owner.firstMenuGroup.size();
	}

	@Override
	public final Object getItem(int position) {
		return owner.firstMenuGroup.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = inflater.inflate(R.layout.right_menu_item, null);
		// The background is set in both branches because a recycled row may still carry the
		// previous row's highlight.
		if (owner.selected[position]) {
			convertView.setBackgroundColor(owner.getResources().getColor(
					R.color.deep_red));
		} else {
			convertView.setBackgroundColor(owner.getResources().getColor(
					R.color.right_menu_black_bg));
		}
		TextView menuName = (TextView) convertView.findViewById(R.id.menuname);
		menuName.setText((CharSequence) owner.firstMenuGroup.get(position));
		return convertView;
	}
}
