/*
 * Handles a response parsed into FuturesOrderFragment's orderResult. On success with error code 12
 * or 13, it shows the acount_already_login message and broadcasts a login intent carrying the
 * activity's default key. With any other code it reloads the fund info. onFinish hides the
 * progress layout, toasts the result message and clears the fragment's submitting state.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class LoginCheckCallback extends JsonCallback {
    final FuturesOrderFragment owner;

    LoginCheckCallback(final FuturesOrderFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onFailure(final Throwable error, final String message) {
        // Sets request_fail as the message so the toast in onFinish has text when no response was
        // parsed.
        owner.orderResult.setRspMsg(owner.activity.getString(R.string.request_fail));
    }

    @Override
    public final void onFinish() {
        owner.progressLayout.setVisibility(View.INVISIBLE);
        // Concatenating with an empty string turns a null message into the text null instead of
        // passing null to makeText.
        Toast.makeText(owner.activity, "" + owner.orderResult.getRspMsg(), Toast.LENGTH_LONG)
                .show();
        FuturesOrderFragment.clearSubmitting(owner);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(final JSONObject json) {
        owner.orderResult.parseJson(json);
        if (("12".equals(owner.orderResult.getErrCode())) || ("13".equals(owner
                .orderResult.getErrCode()))) {
            DialogUtils.showMessage(owner.resources.getString(R.string.acount_already_login), owner
                    .activity);
            Intent intent = new Intent();
            intent.putExtra("loginType", FuturesSimulateActivity.getDefaultKey());
            intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
            owner.activity.sendBroadcast(intent);
        } else {
            // Funds are reloaded only when the error code is neither 12 nor 13.
            owner.loadFundInfo();
        }
    }
}
