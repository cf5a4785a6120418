/*
 * Handles the open interest reply for PositionFragment. A failure shows the no-data view with the
 * request_fail text. A success parses into openInterestData and may signal a login elsewhere. It
 * then either shows search_no_record or sends message 0, so the fragment's handler builds the
 * table. onFinish calls the activity's onBindViews.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class PositionQueryCallback extends JsonCallback {
    PositionQueryCallback(PositionFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onFailure(Throwable throwable, String msg) {
        owner.noDataView.setVisibility(View.VISIBLE);
        owner.noDataView.setText(owner.resources.getString(R.string.request_fail));
    }

    @Override
    public final void onSuccess(JSONObject json) {
        owner.openInterestData.parseJson(json);
        // codes 12 and 13: the account is logged in elsewhere
        if ("12".equals(owner.openInterestData.getErrCode()) || "13".equals(owner.openInterestData.getErrCode())) {
            // The login warning does not stop the work below: the positions are still read and may
            // still be shown.
            DialogUtils.showMessage(owner.resources.getString(R.string.acount_already_login), owner.activity);
            Intent intent = new Intent();
            // Same STARTMYAP action as leaving the simulation, but loginType here comes from
            // getDefaultKey instead of userType.
            intent.putExtra("loginType", FuturesSimulateActivity.getDefaultKey());
            intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
            owner.activity.sendBroadcast(intent);
        }
        owner.positions = owner.openInterestData.getPositions();
        // A null or empty list ends here with no adapter built, so a size of 0 only shows
        // search_no_record in the no-data view.
        if (owner.openInterestData == null || owner.openInterestData.getPositions() == null || owner.openInterestData.getPositions().size() <= 0) {
            owner.noDataView.setVisibility(View.VISIBLE);
            owner.noDataView.setText(owner.resources.getString(R.string.search_no_record));
            return;
        }
        owner.handler4.sendEmptyMessage(0);
    }

    @Override
    public final void onFinish() {
        owner.activity.onBindViews();
    }

    final PositionFragment owner;
}
