/*
 * Handles the contract-info reply. Success parses it into contractInfo and signals infoHandler,
 * finish hides the activity's loading overlay, and failure does nothing.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ContractInfoCallback extends JsonCallback {
	final ContractInfoFragment mFragment;

	ContractInfoCallback(ContractInfoFragment fragment) {
		mFragment = fragment;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onFailure(Throwable throwable, String content) {
	}

	@Override
	public final void onSuccess(JSONObject response) {
		mFragment.contractInfo.parseJson(response);
		mFragment.infoHandler.sendEmptyMessage(0);
	}

	@Override
	public final void onFinish() {
		mFragment.activity.onBindViews();
	}
}
