/*
 * Selects index 0 in the menu's host. For type "0" menus the list rows map to position plus one,
 * which leaves 0 for this control.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.view.View;

final class FilterAllClickListener implements android.view.View.OnClickListener {
    
    @Override
    public final void onClick(View v) {
        menu.host.onIndexSelected(0);
    }

    FilterAllClickListener(ContractMenuFragment contractMenuFragment) {
        super();
        menu = contractMenuFragment;
    }

    final ContractMenuFragment menu;
}
