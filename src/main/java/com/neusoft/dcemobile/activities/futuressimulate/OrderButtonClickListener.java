/*
 * Handles the order button. A contract must be chosen, meaning contractId is non-empty and
 * contractList is non-null, and validateOrder must pass. Only then is the progress layout shown
 * and submitOrder called; otherwise a short toast gives the reason.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.view.View;
import android.widget.Toast;

import com.neusoft.dcemobile.R;

final class OrderButtonClickListener implements View.OnClickListener {
    final FuturesOrderFragment owner;

    OrderButtonClickListener(final FuturesOrderFragment fragment) {
        super();
        owner = fragment;
    }

    @Override
    public final void onClick(final View view) {
        if ("".equals(owner.contractId) || owner.contractList == null) {
            Toast.makeText(owner.activity, owner.resources.getString(R.string
                    .please_choose_contract_id), Toast.LENGTH_SHORT).show();
        } else {
            if (owner.validateOrder()) {
                owner.progressLayout.setVisibility(View.VISIBLE);
                FuturesOrderFragment.submitOrder(owner);
            } else {
                // Shows the fragment's errorMessage as it stands after validateOrder returned
                // false.
                Toast.makeText(owner.activity, owner.errorMessage, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
