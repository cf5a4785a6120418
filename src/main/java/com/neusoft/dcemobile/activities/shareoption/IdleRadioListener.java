package com.neusoft.dcemobile.activities.shareoption;

import android.widget.RadioGroup;

/**
 * an OnCheckedChangeListener that ignores check changes.
 */
final class IdleRadioListener implements RadioGroup.OnCheckedChangeListener {

	/** owner field */
	final ShareOptionOrderFragment owner;

	/**
	 * Constructor.
	 * 
	 * @param shareOptionFra
	 *            the argument
	 */
	IdleRadioListener(ShareOptionOrderFragment shareOptionFra) {
		super();
		this.owner = shareOptionFra;
	}

	/**
	 * Empty: check changes on a group using this listener never touch the order form.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}
}
