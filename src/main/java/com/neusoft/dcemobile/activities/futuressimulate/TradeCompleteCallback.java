/*
 * Fills the activity's alarmData from a reply, or with the request_fail text on failure. On finish
 * it rebinds the activity's views and shows alarmData's message as a long toast.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.widget.Toast;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class TradeCompleteCallback extends JsonCallback {
    TradeCompleteCallback(FuturesSimulateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(Throwable throwable, String msg) {
        activity.alarmData.setRspMsg(activity.getString(R.string.request_fail));
    }

    @Override
    public final void onSuccess(JSONObject json) {
        activity.alarmData.parseJson(json);
    }

    @Override
    public final void onFinish() {
        // Views are rebound before the toast, and the toast shows whatever message alarmData holds
        // at that point.
        activity.onBindViews();
        Toast.makeText(activity, activity.alarmData.getRspMsg(), Toast.LENGTH_LONG).show();
    }

    final FuturesSimulateActivity activity;
}
