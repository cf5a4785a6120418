/*
 * Right-menu click listener that, while isMenuOpen is set, reports the clicked position shifted by
 * three to the hosting IndexCallback activity, so position 0 becomes index 3.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.activities.base.IndexCallback;

final class RightMenuItemClickListener implements AdapterView.OnItemClickListener{
	
	final FuturesMenuFragment fragment;
	
	RightMenuItemClickListener(FuturesMenuFragment f) {
		fragment = f;
	}
	
	public final void onItemClick(AdapterView adapterview, View view, int position, long l) {
		
		if (DceMobileApplication.isMenuOpen) {
			IndexCallback callback = (IndexCallback) fragment.getActivity();
			// the right list's entries follow the first three menu indices
			callback.onIndexSelected(position + 3);
		}
	}

}
