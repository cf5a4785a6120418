/*
 * Left-menu click listener for FuturesMenuFragment. While the application-wide isMenuOpen flag is
 * set, it shows the right list only for item 0, reports the position to the activity and moves the
 * single selection flag to the clicked item before refreshing the adapter.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.activities.base.IndexCallback;

final class LeftMenuItemClickListener implements AdapterView.OnItemClickListener{
	
	final FuturesMenuFragment fragment;
	private final VarietyAdapter adapter;
	
	LeftMenuItemClickListener(FuturesMenuFragment f, VarietyAdapter va) {
		fragment = f;
		adapter = va;
	}
	
	public final void onItemClick(AdapterView adapterview, View view, int position, long l) {
		
		if (DceMobileApplication.isMenuOpen) {
			if(position == 0)
				fragment.rightList.setVisibility(View.VISIBLE);
			else 
				fragment.rightList.setVisibility(View.GONE);
			// The hosting activity must implement IndexCallback, or this cast throws
			// ClassCastException.
			IndexCallback callback = (IndexCallback) fragment.getActivity();
			callback.onIndexSelected(position);
			if (!fragment.selected[position]) {
				fragment.selected[position] = true;
				fragment.selected[fragment.selectedIndex] = false;
				fragment.selectedIndex = position;
			}
			adapter.notifyDataSetChanged();
		}
	}

}
