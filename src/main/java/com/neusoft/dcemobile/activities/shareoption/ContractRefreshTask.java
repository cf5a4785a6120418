package com.neusoft.dcemobile.activities.shareoption;

import java.util.TimerTask;

/**
 * a running task that reloads the position of the current order key.
 * 
 */
final class ContractRefreshTask extends TimerTask {

	/** owner field */
	final ShareOptionOrderFragment owner;

	/**
	 * a Constructor.
	 * 
	 * @param shareOptionFra
	 *            the argument
	 */
	ContractRefreshTask(ShareOptionOrderFragment shareOptionFra) {
		super();
		this.owner = shareOptionFra;
	}
	
	/**
	 * Runs on the Timer's background thread. Each tick re-requests the quote for orderKey as it is
	 * at that moment.
	 */
	@Override
	public void run() {
		ShareOptionOrderFragment.requestSelectedContracts(owner, owner.orderKey);
	}
	
}
