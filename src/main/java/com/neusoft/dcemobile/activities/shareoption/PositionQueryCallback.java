/*
 * Receives the quote of the selected contract. onSuccess parses the reply, stores its depth
 * entries as contractItems and posts message 0x5 to the fragment's uiHandler so the price fields
 * are filled there. Failure posts nothing, so the fields keep their last values.
 */
package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

/**
 * a SelectedContract request.
 * 
 */
final class PositionQueryCallback extends JsonCallback {

	/** owner field */
	final ShareOptionOrderFragment owner;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionFra
	 *            the argument
	 */
	PositionQueryCallback(ShareOptionOrderFragment shareOptionFra) {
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

		owner.selectedContractResponse.parseJson(jsonObject);
		owner.contractItems = owner.selectedContractResponse
				.getDepths();
		// The post happens only after contractItems is assigned, so the 0x5 handler reads the new
		// entries.
		owner.uiHandler.sendEmptyMessage(0x5);
	}

	@Override
	public void onFinish() {

	}

}
