package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class ViewRefreshTask2 extends TimerTask {

	final FutureGestureListener listener;

	ViewRefreshTask2(FutureGestureListener gesturelistener) {
		listener = gesturelistener;
	}

	@Override
	public final void run() {
		QuotesFragment2.refreshSelectedContracts(listener.activity);
	}
}
