/*
 * Popup dismiss listener that restores the tab look: the more tab goes back to a gray background
 * with gray text, and the quotation tab is marked again with a red background and red text.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.widget.PopupWindow;

import com.neusoft.dcemobile.R;

final class MenuDismissListener implements PopupWindow.OnDismissListener {
	final SimulateQuotationActivity activity;

	MenuDismissListener(SimulateQuotationActivity simulatequotationactivity) {
		activity = simulatequotationactivity;
	}

	public final void onDismiss() {
		activity.moreText.setBackgroundDrawable(activity.getResources().
			   	getDrawable(R.drawable.tab_menu_more_gray));
		activity.moreText.setTextColor(activity.getResources().getColor(R.color.fs_menu_gray));
		activity.quotationText.setBackgroundDrawable(activity.getResources().
    		   	getDrawable(R.drawable.tab_menu_t_k_red));
		activity.quotationText.setTextColor(activity.getResources().getColor(R.color.red_paint));
	}
}
