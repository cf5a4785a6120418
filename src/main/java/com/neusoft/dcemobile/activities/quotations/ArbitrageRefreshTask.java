/*
 * Timer task for ArbitrageQuotesFragment that runs on the Timer's thread and only sends message 1
 * to the fragment's refreshHandler, which does the reload.
 */
package com.neusoft.dcemobile.activities.quotations;

import java.util.TimerTask;

final class ArbitrageRefreshTask extends TimerTask {

	/** 隶属于的片段 */
	final ArbitrageQuotesFragment fragment;

	ArbitrageRefreshTask(ArbitrageQuotesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.refreshHandler.sendEmptyMessage(1);
	}

}
