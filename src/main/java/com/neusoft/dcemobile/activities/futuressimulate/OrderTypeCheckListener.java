/*
 * When the buy or sell button is checked, copies the opposite side's quote into the price input.
 * Buying takes sellPriceView, which SimulateUiHandler fills with the ask price; selling takes
 * buyPriceView, which holds the bid.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.widget.RadioGroup;

import com.neusoft.dcemobile.R;

final class OrderTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final FuturesOrderFragment owner;

    OrderTypeCheckListener(final FuturesOrderFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        if (R.id.ordersBuy == checkedId) {
            // A view showing - has no quote, so the input is left as it is; a disabled input is
            // never overwritten.
            if ("-".equals(owner.sellPriceView.getText())) {
                return;
            }

            if (owner.priceInput.isEnabled()) {
                owner.priceInput.setText(owner.sellPriceView.getText());
            }
        } else if ((R.id.orderSale == checkedId) && !"-".equals(owner.buyPriceView.getText())) {
            if (owner.priceInput.isEnabled()) {
                owner.priceInput.setText(owner.buyPriceView.getText());
            }
        }
    }
}
