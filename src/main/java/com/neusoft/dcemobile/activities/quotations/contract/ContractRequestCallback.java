/*
 * Handles a request made by ContractActivity. The reply is parsed into the activity's request
 * object, and on failure only that object's message is set to the request-failed string. onFinish
 * rebinds the activity's views and toasts whatever message the request object holds, so the user
 * sees either the server's message or the failure text.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.widget.Toast;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ContractRequestCallback extends JsonCallback {

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(JSONObject response) {
        activity.request.parseJson(response);
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        activity.request.setRspMsg(activity.getString(R.string.request_fail));
    }

    @Override
    public final void onFinish() {
        activity.onBindViews();
        Toast.makeText(activity, activity.request.getRspMsg(), Toast.LENGTH_LONG).show();
    }

    ContractRequestCallback(ContractActivity contractActivity) {
        super();
        activity = contractActivity;
    }

    final ContractActivity activity;
}
