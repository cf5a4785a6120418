/*
 * Loads the option chain and then tries to place the order. onSuccess stores the parsed chain in
 * optionsByType. onFinish rebuilds the strike price list, validates the input, and then either
 * shows the progress bar and submits or toasts errorMessage.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;
import android.widget.Toast;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

/**
 * callback that loads the option parameters and then places the order.
 * 
 */
final class QuoteRequestCallback extends JsonCallback {

	/** owner field */
	final ShareOptionOrderFragment owner;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionFra
	 *            the argument
	 */
	QuoteRequestCallback(ShareOptionOrderFragment shareOptionFra) {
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
		
		// optParamsResponse is reused, so each parse writes into the same response object.
		owner.optParamsResponse.parseJson(jsonObject);
		owner.optionsByType = owner.optParamsResponse.getOptionChain();
	}

	@Override
	public void onFinish() {
		
		// The strike price list is rebuilt before validation so it reflects the chain just stored.
		ShareOptionOrderFragment.refreshStrikePriceAdapter(owner);
		boolean validateResult = owner.validateOrderInput();
		if (validateResult) {
			owner.progressBarLayout.setVisibility(View.VISIBLE);
			ShareOptionOrderFragment.submitOrder(owner);
		} else {
			Toast.makeText(owner.activity, owner.errorMessage, Toast.LENGTH_SHORT)
					.show();
		}
	}

}
