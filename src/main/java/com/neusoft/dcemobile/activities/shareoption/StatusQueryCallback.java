/*
 * Loads member capital for the order fragment. onSuccess parses the reply into memberCapResponse
 * and shows its remain and avail values in the equity and available funds fields. Error code 12 or
 * 13 also shows a signed-in-elsewhere message and broadcasts the return action with the account
 * id. Failure leaves both fields as they were.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;

import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

/**
 * member capital query callback.
 * 
 */
final class StatusQueryCallback extends JsonCallback {

	/** owner field */
	final ShareOptionOrderFragment owner;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionFra
	 *            the argument
	 */
	StatusQueryCallback(ShareOptionOrderFragment shareOptionFra) {
		super();
		this.owner = shareOptionFra;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFailure(Throwable error, String content) {
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {

		owner.memberCapResponse.parseJson(jsonObject);
		if ("12".equals(owner.memberCapResponse.getErrCode())
				|| "13".equals(owner.memberCapResponse.getErrCode())) {
			DialogUtils.showMessage("账号已在别处登录", owner.activity);
			Intent intent = new Intent();
			intent.putExtra("loginType", ShareOptionActivity
					.getAccountId());
			intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
			owner.activity.sendBroadcast(intent);
		}
		// The 12/13 branch does not return, so the capital fields are filled in that case too.
		owner.equityText.setText(owner.memberCapResponse.getRemain());
		owner.availableFundsText.setText(owner.memberCapResponse
				.getAvail());
	}

	@Override
	public void onFinish() {

	}
}
