package com.neusoft.dcemobile.activities.shareoption;

import android.widget.RadioGroup;

import com.neusoft.dcemobile.R;

/**
 * Listener that trigger when change the price from the radio buttons in order fragment.
 */
final class PriceRadioListener implements RadioGroup.OnCheckedChangeListener {

	/** owner field */
	final ShareOptionOrderFragment owner;

	/**
	 * a Constructor
	 * 
	 * @param shareOptionFra
	 *            the argument
	 */
	PriceRadioListener(ShareOptionOrderFragment shareOptionFra) {
		super();
		this.owner = shareOptionFra;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Buying fills the price from the bid text and selling from the ask text. A "-" or a
		// disabled price input clears it instead.
		if (R.id.ordersBuy == checkedId) {
			if (!"-".equals(owner.bidPriceText.getText())
					&& owner.priceInput.isEnabled()) {
				owner.priceInput.setText(owner.bidPriceText
						.getText());
			} else {
				owner.priceInput.setText("");
			}
		} else if (R.id.orderSale == checkedId) {
			if (!"-".equals(owner.askPriceText.getText())
					&& owner.priceInput.isEnabled()) {
				owner.priceInput.setText(owner.askPriceText
						.getText());
			} else {
				owner.priceInput.setText("");
			}
		}
	}
}
