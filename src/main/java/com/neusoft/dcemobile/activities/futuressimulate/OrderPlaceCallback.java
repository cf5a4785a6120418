/*
 * Handles a response stored in OrdersFragment's cancelRequest. The result message is parsed on
 * success or replaced by request_fail on failure. onFinish then toasts that message and calls
 * loadOrders.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.widget.Toast;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class OrderPlaceCallback extends JsonCallback {
    final OrdersFragment owner;

    OrderPlaceCallback(final OrdersFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onFailure(final Throwable error, final String message) {
        owner.cancelRequest.setRspMsg(owner.activity.getString(R.string.request_fail));
    }

    @Override
    public final void onFinish() {
        Toast.makeText(owner.activity, owner.cancelRequest.getRspMsg(), Toast.LENGTH_LONG)
                .show();
        // The list is reloaded whenever onFinish runs, without checking the parsed result.
        owner.loadOrders();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(final JSONObject json) {
        owner.cancelRequest.parseJson(json);
    }
}
