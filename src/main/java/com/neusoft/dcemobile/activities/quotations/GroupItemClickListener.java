/*
 * Handles clicks on the three-entry top menu, but only while DceMobileApplication.isMenuOpen is
 * set. Position 0 shows the second-level list and any other position hides it. It then passes the
 * position to the activity's IndexCallback and moves the selection highlight.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.activities.base.IndexCallback;

final class GroupItemClickListener implements AdapterView.OnItemClickListener {

	final VarietyMenuFragment owner;

	private final GroupMenuAdapter groupAdapter;

	GroupItemClickListener(VarietyMenuFragment fg, GroupMenuAdapter adatper) {
		owner = fg;
		groupAdapter = adatper;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (DceMobileApplication.isMenuOpen) {
			if (position == 0) {
				owner.groupListView.setVisibility(View.VISIBLE);
			} else {
				owner.groupListView.setVisibility(View.GONE);
			}
			((IndexCallback) owner.getActivity()).onIndexSelected(position);
			// The old flag is cleared only when the position changes, which keeps exactly one
			// entry true; re-clicking the current entry leaves the flags alone.
			if (!owner.groupSelected[position]) {
				owner.groupSelected[position] = true;
				owner.groupSelected[owner.selectedGroup] = false;
				owner.selectedGroup = position;
			}
			groupAdapter.notifyDataSetChanged();
		}
	}
}
