package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class StatusRefreshRetryTask extends TimerTask {

	final QuotesFragment2 owner;	
	StatusRefreshRetryTask(QuotesFragment2 quotesFragment) {
		owner = quotesFragment;

	}

	@Override
	public final void run() {
		QuotesFragment2.refreshSelectedContracts(owner);
	}
	
}
