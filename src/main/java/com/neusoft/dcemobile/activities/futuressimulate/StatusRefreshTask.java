package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class StatusRefreshTask extends TimerTask {

	final QuotesFragment2 owner;
	StatusRefreshTask(QuotesFragment2 quotesFragment) {
		owner = quotesFragment;
	}

	@Override
	public final void run() {
		QuotesFragment2.refreshSelectedContracts(owner);
	}
	
}
