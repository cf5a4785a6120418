/*
 * Handles the option exercise reply for PositionFragment. On failure it writes the request_fail
 * text into execResult, and on success it parses the JSON into execResult. onFinish reloads the
 * position list and shows execResult's message as a long toast.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.widget.Toast;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class PositionOrderCallback extends JsonCallback {
    PositionOrderCallback(PositionFragment positionfragment) {
        super();
        owner = positionfragment;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(Throwable throwable, String msg) {
        owner.execResult.setRspMsg(owner.activity.getString(R.string.request_fail));
    }

    @Override
    public final void onSuccess(JSONObject json) {
        owner.execResult.parseJson(json);
    }

    @Override
    public final void onFinish() {
        owner.loadOpenInterest();
        Toast.makeText(owner.activity, owner.execResult.getRspMsg(), Toast.LENGTH_LONG).show();
    }

    final PositionFragment owner;
}
