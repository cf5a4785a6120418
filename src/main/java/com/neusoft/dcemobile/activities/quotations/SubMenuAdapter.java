/*
 * Adapter for the second-level menu that shows owner.subNames, one right_menu_item row each, with
 * no selection highlight.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;

final class SubMenuAdapter extends BaseAdapter {

	final VarietyMenuFragment owner;
	public SubMenuAdapter(VarietyMenuFragment fg) {
		owner = fg;
		inflater = LayoutInflater.from(fg.getActivity());
	}

	private LayoutInflater inflater;

	@Override
	public int getCount() {
		return owner.subNames.size();
	}

	@Override
	public Object getItem(int position) {
		return owner.subNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is offered; the text is rebound every time,
		// so reused rows show the right name.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.right_menu_item, null);
		}
		TextView menuName = (TextView) convertView.findViewById(R.id.menuname);
		menuName.setText((CharSequence) owner.subNames.get(position));
		return convertView;
	}

}
