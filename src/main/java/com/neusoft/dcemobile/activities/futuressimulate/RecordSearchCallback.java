/*
 * Handles the record search posted by DealListFragment. It parses into the fragment's dataRequest
 * and stores the parsed rows. When there are rows, it posts message 0 to the fragment's handler2;
 * otherwise it shows a "no record" text. A failure shows a request-failed text instead.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class RecordSearchCallback extends JsonCallback {

    final DealListFragment owner;

    RecordSearchCallback(DealListFragment context) {
        this.owner = context;
    }

    public final void onStart() {
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
    	owner.dataRequest.parseJson(jsonObject);
        // Codes 12 and 13 show the already-logged-in message and broadcast the login action with
        // the default key. Processing does not stop, so rows are still read afterwards.
        if ("12".equals(owner.dataRequest.getErrCode()) || "13".equals(owner.dataRequest.getErrCode())) {
            DialogUtils.showMessage(owner.resources.getString(R.string.acount_already_login), owner.activity);
            Intent mIntent = new Intent();
            mIntent.putExtra("loginType", FuturesSimulateActivity.getDefaultKey());
            mIntent.setAction("com.neusoft.decemobile.action.STARTMYAP");
            owner.activity.sendBroadcast(mIntent);
        }
        owner.rows = owner.dataRequest.getRecords();
        // A null or empty result makes the no-data text visible. Any other result leaves it as it
        // was.
        if (owner.rows != null && owner.rows.size() > 0) {
            owner.handler2.sendEmptyMessage(0);
        } else {
        	owner.noDataText.setVisibility(View.VISIBLE);
        	owner.noDataText.setText(owner.resources.getString(R.string.search_no_record));
        }
    }

    @Override
    public final void onFailure(Throwable error, String content) {
        // Rebinds the activity's views before showing the failure text, as onFinish also does.
        owner.activity.onBindViews();
        owner.noDataText.setVisibility(View.VISIBLE);
    	owner.noDataText.setText(owner.resources.getString(R.string.request_fail));
    }

    @Override
    public final void onFinish() {
        owner.activity.onBindViews();
    }
}
