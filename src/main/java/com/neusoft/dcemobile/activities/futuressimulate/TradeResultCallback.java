/*
 * Parses a market status reply into the activity's marketStatusData and sends message 2 to the
 * activity handler. A failure does nothing, so no message is sent and the earlier status data
 * stays as it was.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class TradeResultCallback extends JsonCallback {
    TradeResultCallback(FuturesSimulateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(Throwable throwable, String msg) {
    }

    @Override
    public final void onSuccess(JSONObject json) {
        activity.marketStatusData.parseJson(json);
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public final void onFinish() {
    }

    final FuturesSimulateActivity activity;
}
