package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.quotations.alertmanage.PriceAlertManageActivity;

/**
 * A ClickListener to open "manage the price alert" activity.
 */
final class OpenPriceAlertListener implements View.OnClickListener {

	/** activity field */
	final ShareOptionContractActivity activity;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionActivity
	 *            the argument
	 */
	OpenPriceAlertListener(ShareOptionContractActivity shareOptionActivity) {
		this.activity = shareOptionActivity;
	}

	/**
	 * Starts the price alert manage screen, then closes the add-optional popup.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, PriceAlertManageActivity.class);
		activity.startActivity(intent);
		activity.dismissAddOptionalPopup();
	}
}
