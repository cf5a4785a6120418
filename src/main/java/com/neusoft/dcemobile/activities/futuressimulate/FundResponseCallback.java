/*
 * Receives the fund query reply. onSuccess parses it into the fragment's fundData. For error code
 * 12 or 13 it shows an already-logged-in message and broadcasts a start action carrying the
 * default login key. onFinish sends message 0 to handler3 so FundHandler refreshes the rows.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class FundResponseCallback extends JsonCallback {
	final FundFragment owner;

	FundResponseCallback(FundFragment fundFragment) {
		owner = fundFragment;
	}

	@Override
	public final void onStart() {

	}

	@Override
	public final void onFinish() {
		owner.handler3.sendEmptyMessage(0);
	}

	@Override
	public final void onSuccess(JSONObject response) {
		owner.fundData.parseJson(response);
		// Codes 12 and 13 are treated the same; any other code shows no message and sends no
		// broadcast.
		if ("12".equals(owner.fundData.getErrCode())
				|| "13".equals(owner.fundData.getErrCode())) {
			DialogUtils.showMessage(
					owner.activity.getResources().getString(R.string.acount_already_login),
					owner.activity);
			Intent intent = new Intent();
			intent.putExtra("loginType", FuturesSimulateActivity.getDefaultKey());
			intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
			owner.activity.sendBroadcast(intent);
		}			
	}

	@Override
	public final void onFailure(Throwable error, String content) {

	}
	
}
