/*
 * Parses a response into the fragment's contractDetail and stores its depths in pendingList. Only
 * when that list has entries does it post message 5, so SimulateUiHandler shows the first entry's
 * prices and quantities. The other callbacks do nothing.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class PositionListCallback extends JsonCallback {
    final FuturesOrderFragment owner;

    PositionListCallback(final FuturesOrderFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onFailure(final Throwable error, final String message) {
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(final JSONObject json) {
        owner.contractDetail.parseJson(json);
        owner.pendingList = owner.contractDetail.getDepths();
        if (owner.pendingList != null && owner.pendingList.size() > 0) {
            owner.uiHandler.sendEmptyMessage(5);
        }
    }
}
