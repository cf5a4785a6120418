/*
 * Handles the reply to the account check made before an order. onSuccess parses it into the
 * fragment's insertOrderResponse, then either reacts to a signed-in-elsewhere error or goes on to
 * load member capital. onFinish hides the progress bar and toasts whatever message that response
 * holds.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

/**
 * order account check operation callback.
 * 
 */
final class AccountCheckCallback extends JsonCallback {

	/** owner field */
	final ShareOptionOrderFragment owner;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionFra
	 *            the argument
	 */
	AccountCheckCallback(ShareOptionOrderFragment shareOptionFra) {
		super();
		this.owner = shareOptionFra;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFailure(Throwable error, String content) {
		// The failure message is only stored in the response, so the toast in onFinish is what
		// shows it.
		owner.insertOrderResponse.setRspMsg(owner.activity.getString(R.string.request_fail));
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		
		owner.insertOrderResponse.parseJson(jsonObject);
		// Error code 12 or 13 stops the flow: a message says the account is signed in elsewhere, a
		// broadcast carries the account id as loginType, and loadMemberCap is not called.
		if ("12".equals(owner.insertOrderResponse.getErrCode())
				|| "13".equals(owner.insertOrderResponse.getErrCode())) {
			DialogUtils.showMessage("账号已在别处登录", owner.activity);
			Intent intent = new Intent();
			intent.putExtra("loginType", ShareOptionActivity
					.getAccountId());
			intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
			owner.activity.sendBroadcast(intent);
		} else {
			owner.loadMemberCap();
		}
	}

	@Override
	public void onFinish() {
		
		// Appending "" turns a null message into the text "null" instead of passing null to the
		// toast.
		owner.progressBarLayout.setVisibility(View.INVISIBLE);
		Toast.makeText(owner.activity,
				owner.insertOrderResponse.getRspMsg() + "",
				Toast.LENGTH_LONG).show();
	}
}
