/*
 * Guards the order button. It stops with a short toast when no contract is chosen, when the
 * activity's subtitle (the call or put choice) is empty, or when no strike price is set. Past
 * these checks it either validates and submits the order or asks the fragment to reload option
 * parameters.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;
import android.widget.Toast;

import com.neusoft.dcemobile.R;

/**
 * a ClickListener.
 */
final class OrderButtonClickListener implements View.OnClickListener {

	/** owner field */
	final ShareOptionOrderFragment owner;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionFra
	 *            the argument
	 */
	OrderButtonClickListener(ShareOptionOrderFragment shareOptionFra) {
		super();
		this.owner = shareOptionFra;
	}

	@Override
	public void onClick(View view) {
		
		// contractId is "" when the contract list came back empty, so this check runs first.
		if ("".equals(owner.contractId)) {
			Toast.makeText(owner.activity, "请选择合约号",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if(owner.activity.getSubtitle() == null || "".equals(owner.activity.getSubtitle()) ){
			Toast.makeText(owner.activity, "请选择看涨看跌",Toast.LENGTH_SHORT).show();
			return;
		}
		if(owner.activity.strikePrice == null || "".equals(owner.activity.strikePrice)){
			Toast.makeText(owner.activity, owner.resources.getString(R.string.please_choose_strike_price),Toast.LENGTH_SHORT).show();
			return;
		}
		// When this branch is taken, the progress bar is shown and the order submitted only if
		// validateOrderInput passes; otherwise the fragment's errorMessage is toasted.
		if (owner.optionsByType != null
				&& !owner.optionsByType.containsKey(owner.activity
						.getSubtitle()) && owner.optionsByType.get(owner.activity.getSubtitle()) != null) {
			boolean validateResult = owner.validateOrderInput();
			if (validateResult) {
				owner.progressBarLayout.setVisibility(View.VISIBLE);
				ShareOptionOrderFragment.submitOrder(owner);
			} else {
				Toast.makeText(owner.activity, owner.errorMessage,
						Toast.LENGTH_SHORT).show();
			}
		} else {
			// Otherwise nothing is submitted here; refreshOptionParams is asked to reload the
			// option parameters.
			ShareOptionOrderFragment.refreshOptionParams(owner);
		}
	}

}
