package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

/**
 * an idle click listener
 * only override the onClick method 
 *
 */
final class IdleClickListener implements View.OnClickListener{

	/** activity field */
	final ShareOptionContractActivity activity;


	/**
	 * Constructor
	 * 
	 * @param shareOptionActivity
	 *            the argument
	 */
	IdleClickListener(ShareOptionContractActivity shareOptionActivity) {
		this.activity = shareOptionActivity;
	}
	/**
	 * Empty. A view given this listener becomes clickable and swallows taps.
	 */
	@Override
	public void onClick(View v) {
		
	}
}
