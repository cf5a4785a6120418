/*
 * Turns each message it receives, whatever its code, into a call to loadContracts on the fragment,
 * on this handler's thread.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.os.Handler;
import android.os.Message;

final class ContractRefreshHandler extends Handler {
	/** 隶属于的片段 */
	final ArbitrageQuotesFragment fragment;

	ContractRefreshHandler(ArbitrageQuotesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		fragment.loadContracts();
	}
}
