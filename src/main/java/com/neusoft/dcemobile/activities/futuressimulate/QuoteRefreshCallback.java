/*
 * Serves ContractInfoFragment: on success it parses the response into contractInfo and posts
 * message 0 to handler6. onFinish calls the activity's onBindViews without checking whether
 * parsing happened.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class QuoteRefreshCallback extends JsonCallback {
    final ContractInfoFragment owner;

    QuoteRefreshCallback(final ContractInfoFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onFailure(final Throwable error, final String message) {
    }

    @Override
    public final void onFinish() {
        owner.activity.onBindViews();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(final JSONObject json) {
        owner.contractInfo.parseJson(json);
        owner.handler6.sendEmptyMessage(0);
    }
}
