/*
 * Timer task whose run passes its stored SimulateQuotationActivity to the static
 * requestMarketStatus call, with the same body as ActivityRefreshTask.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class ActivityTimeRefreshTask extends TimerTask {
		final SimulateQuotationActivity activity;

        ActivityTimeRefreshTask(SimulateQuotationActivity simulatequotationactivity) {
            activity = simulatequotationactivity;
        }

        public final void run() {
            SimulateQuotationActivity.requestMarketStatus(activity);
        }
    }
