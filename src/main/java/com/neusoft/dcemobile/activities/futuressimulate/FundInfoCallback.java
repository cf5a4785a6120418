/*
 * Handles the fund response for FuturesOrderFragment. onSuccess parses it into fundInfo and writes
 * the remaining and available amounts to two views. When the error code is 12 or 13, it first
 * shows the acount_already_login message and broadcasts an intent carrying the activity's default
 * key as loginType. onFinish always clears the fragment's fund loading state.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class FundInfoCallback extends JsonCallback {
    final FuturesOrderFragment owner;

    FundInfoCallback(final FuturesOrderFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onFailure(final Throwable error, final String message) {
    }

    @Override
    public final void onFinish() {
        FuturesOrderFragment.clearFundLoading(owner);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(final JSONObject json) {
        owner.fundInfo.parseJson(json);
        if (("12".equals(owner.fundInfo.getErrCode())) || ("13".equals(owner.fundInfo
                .getErrCode()))) {
            DialogUtils.showMessage(owner.resources.getString(R.string.acount_already_login), owner
                    .activity);
            Intent intent = new Intent();
            intent.putExtra("loginType", FuturesSimulateActivity.getDefaultKey());
            intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
            owner.activity.sendBroadcast(intent);
        }

        // The fund views are filled even after the login broadcast, using whatever the parsed
        // response holds.
        owner.positionView.setText(owner.fundInfo.getRemain());
        owner.availableFundView.setText(owner.fundInfo.getAvail());
    }
}
