/*
 * Updates the contract activity's market status bar when a message with what 0x01 arrives, using
 * the status id and text already stored in the activity's statusRequest.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.R;

/**
 * handle when contract's status changed.
 * 
 */
final class ContractStatusHandler extends Handler {

	/** activity field */
	final ShareOptionContractActivity activity;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionActivity
	 *            the argument
	 */
	ContractStatusHandler(ShareOptionContractActivity shareOptionActivity) {
		super();
		this.activity = shareOptionActivity;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The superclass dispatch runs first, so a message callback or handleMessage override acts
		// before the status bar changes.
		super.dispatchMessage(msg);
		switch (msg.what) {
		/* 当合约的交易状态变化时，更新交易状态栏 */
		case 0x01:
			// Status id "15", after trimming, selects the open-market background; any other id
			// gets the closed background.
			if ("15".equals(activity.statusRequest
					.getStatusId().trim())) {
				activity.marketStatusText.setBackgroundDrawable(activity
						.getResources().getDrawable(
								R.drawable.market_status_bg));
			} else {
				activity.marketStatusText.setBackgroundDrawable(activity
						.getResources().getDrawable(
								R.drawable.market_close_status_bg));
			}
			activity.marketStatusText.setText(activity.statusRequest
					.getStatus());
			break;

		default:
			break;
		}
	}
}
