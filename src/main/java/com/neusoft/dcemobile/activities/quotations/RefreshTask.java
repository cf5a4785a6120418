/*
 * Timer task that posts message 1 to the fragment's refreshHandler, moving each refresh off the
 * Timer thread.
 */
package com.neusoft.dcemobile.activities.quotations;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
	final ContractScanFragment owner;
	RefreshTask(ContractScanFragment fg) {
		owner = fg;
	}
	@Override
	public void run() {
		owner.refreshHandler.sendEmptyMessage(1);
	}

}
