/*
 * Lists the menu fragment's type names as rows of a filter menu, one row per entry in menu.types.
 * Construction also replaces the fragment's shared checked array with one sized to the types list.
 * The types list must therefore be filled, with at least one entry, before the adapter is built.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;

final class FilterMenuAdapter extends BaseAdapter {

    @Override
    public final int getCount() {
        return menu.types.size();
    }

    @Override
    public final Object getItem(int position) {
        return menu.types.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused, and only the label text is reset for each position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.right_menu_item, null);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.menuname);
        tv.setText((CharSequence)menu.types.get(position));
        return convertView;
    }

    public FilterMenuAdapter(ContractMenuFragment contractMenuFragment) {
        super();
		menu = contractMenuFragment;
        inflater = LayoutInflater.from(menu.getActivity());
        // the first entry starts out selected
        menu.checked = new boolean[menu.types.size()];
        menu.checked[0] = true;
    }

    final ContractMenuFragment menu;
    private LayoutInflater inflater;
}
