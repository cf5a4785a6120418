package com.neusoft.dcemobile.activities.shareoption;

import android.widget.PopupWindow;

import com.neusoft.dcemobile.R;

/**
 *handle when menu dismiss.
 *
 */
final class MenuDismissListener implements PopupWindow.OnDismissListener{

	/** activity field */
	final ShareOptionContractActivity activity;


	/**
	 * Constructor.
	 * 
	 * @param shareOptionActivity
	 *            the argument
	 */
	MenuDismissListener(ShareOptionContractActivity shareOptionActivity) {
		this.activity = shareOptionActivity;
	}
	
	/**
	 * after a popup menu dismissed, restore the colors of the more tab and
	 * the quotation tab.
	 */
	@Override
	public void onDismiss() {
		// Background and text color are set in pairs, so each tab's drawable matches its text
		// color.
		activity.moreTab
				.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.tab_menu_more_gray));
		activity.moreTab.setTextColor(activity.getResources().getColor(
				R.color.fs_menu_gray));
		activity.quotationTab.setBackgroundDrawable(activity.getResources()
				.getDrawable(R.drawable.tab_menu_t_k_red));
		activity.quotationTab.setTextColor(activity.getResources().getColor(
				R.color.red_paint));
	}
}
