/*
 * Timer task whose run asks the activity for market status. It runs on the Timer's background
 * thread, not the UI thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class RefreshTask extends TimerTask {
    RefreshTask(FuturesSimulateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.requestMarketStatus();
    }

    final FuturesSimulateActivity activity;
}
