/*
 * Calls ContractScanFragment.loadContracts for every message it receives, whatever its what code,
 * on the handler's own thread.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler {

	final ContractScanFragment owner;
	RefreshHandler(ContractScanFragment fg) {
		owner = fg;
	}
	@Override
	public void handleMessage(Message msg) {
		// 定时刷新合约列表
		owner.loadContracts();
	};

}
