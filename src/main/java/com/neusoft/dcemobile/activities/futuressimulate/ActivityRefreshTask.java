/*
 * Timer task that, on each scheduled run, asks SimulateQuotationActivity to request the market
 * status for the activity it was created with.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class ActivityRefreshTask extends TimerTask {
		final SimulateQuotationActivity activity;

        ActivityRefreshTask(SimulateQuotationActivity simulatequotationactivity) {
            activity = simulatequotationactivity;
        }

        public final void run() {
            SimulateQuotationActivity.requestMarketStatus(activity);
        }
    }
