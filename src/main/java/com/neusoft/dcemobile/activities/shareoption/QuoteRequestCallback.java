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
		
		owner.optParamsResponse.parseJson(jsonObject);
		owner.optionsByType = owner.optParamsResponse.getOptionsByType();
	}

	@Override
	public void onFinish() {
		
		owner.updateMemberCapital();
		boolean validateResult = owner.validateOrderInput();
		if (validateResult) {
			owner.progressBarLayout.setVisibility(View.VISIBLE);
			owner.orderLoad();
		} else {
			Toast.makeText(owner.activity, owner.errorMessage, Toast.LENGTH_SHORT)
					.show();
		}
	}

}
