package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

/**
 * realize a ClickListener.
 * 
 */
final class EmptyClickListener implements View.OnClickListener {

	/** activity field */
	final ShareOptionContractActivity activity;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionActivity
	 *            the argument
	 */
	EmptyClickListener(ShareOptionContractActivity shareOptionActivity) {
		this.activity = shareOptionActivity;
	}

	/**
	 * Empty. Setting it makes a view clickable, so the view takes taps without acting on them.
	 */
	@Override
	public void onClick(View v) {

	}

}
