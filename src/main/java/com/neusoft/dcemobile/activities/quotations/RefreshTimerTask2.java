package com.neusoft.dcemobile.activities.quotations;

import java.util.TimerTask;

final class RefreshTimerTask2 extends TimerTask {

	/** 隶属于的片段 */
	final ArbitrageQuotesFragment fragment;

	RefreshTimerTask2(ArbitrageQuotesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		fragment.refreshHandler.sendEmptyMessage(1);
	}

}
