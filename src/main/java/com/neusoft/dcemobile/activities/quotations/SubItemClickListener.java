/*
 * Handles second-level menu clicks, doing nothing unless the menu is open.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.activities.base.IndexCallback;

final class SubItemClickListener implements AdapterView.OnItemClickListener {

	final VarietyMenuFragment owner;
	SubItemClickListener(VarietyMenuFragment fg) {
		owner = fg;
	}
	/**
	 * 二级菜单点击
	 */
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		if (DceMobileApplication.isMenuOpen) {
			((IndexCallback) owner.getActivity()).onIndexSelected(position + 3);
		}
	}
}
