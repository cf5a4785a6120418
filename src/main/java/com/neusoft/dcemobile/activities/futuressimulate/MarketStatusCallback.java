/*
 * Callback for the market status request: on success it parses the JSON into the activity's
 * orderStatus and sends message 1 to marketStatusHandler, which updates the status text; start,
 * failure and finish do nothing.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

 final class MarketStatusCallback extends JsonCallback {
        final SimulateQuotationActivity activity;

        MarketStatusCallback(SimulateQuotationActivity simulatequotationactivity) {
            activity = simulatequotationactivity;
        }

        public final void onStart() {
        }

        public final void onFailure(Throwable throwable, String s) {
        }

        public final void onSuccess(JSONObject j) {
            activity.orderStatus.parseJson(j);
            activity.marketStatusHandler.sendEmptyMessage(1);
        }

        public final void onFinish() {
        }
    }
