package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class ListRefreshTask extends TimerTask {

	final QuotesFragment2 owner;
	ListRefreshTask(QuotesFragment2 quotesFragment) {
		owner = quotesFragment;

	}

	@Override
	public final void run() {
		QuotesFragment2.loadSelectedContracts(owner);
	}
	
}
