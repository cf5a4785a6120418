package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.quotations.alertmanage.ContarctManageActivity;

/**
 * A ClickListener to open contract manage activity.
 */
final class OpenContractManageListener implements View.OnClickListener {

	/** activity field */
	final ShareOptionContractActivity activity;

	/**
	 * a Constructor.
	 * 
	 * @param shareOptionActivity
	 *            the argument
	 */
	OpenContractManageListener(ShareOptionContractActivity shareOptionActivity) {
		this.activity = shareOptionActivity;
	}

	/**
	 * Starts the contract manage screen, then closes the add-optional popup.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, ContarctManageActivity.class);
		activity.startActivity(intent);
		activity.dismissAddOptionalPopup();
	}
}
