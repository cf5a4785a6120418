/*
 * Timer task that calls the activity's requestMarketStatus each time it runs, on the Timer's
 * background thread rather than the UI thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class AutoRefreshTask extends TimerTask {
    AutoRefreshTask(FuturesSimulateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.requestMarketStatus();
    }

    final FuturesSimulateActivity activity;
}
