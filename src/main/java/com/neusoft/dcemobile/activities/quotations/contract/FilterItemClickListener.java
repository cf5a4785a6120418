/*
 * Maps a tapped filter row to a host index, but only while the menu is open. For menu type "0" the
 * position is shifted by one, so row 0 selects index 1. For type "1" any row selects index 3.
 * Other types, and taps while the menu is closed, do nothing.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.DceMobileApplication;

final class FilterItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (DceMobileApplication.isMenuOpen) {
        	if ("0".equals(menu.type)) {
        		menu.host.onIndexSelected(position + 1);
        	} else if ("1".equals(menu.type)) {
        		menu.host.onIndexSelected(3);
        	}
        }
    }

    FilterItemClickListener(ContractMenuFragment contractMenuFragment) {
        super();
        menu = contractMenuFragment;
    }

    final ContractMenuFragment menu;
}
