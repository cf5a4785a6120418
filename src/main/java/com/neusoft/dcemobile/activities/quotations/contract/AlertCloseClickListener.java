/*
 * Dismisses the price-alert dialog from its close button. It takes the same path as the cancel
 * button: no price field is read and no alarm is inserted.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.app.Dialog;
import android.view.View;

final class AlertCloseClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    AlertCloseClickListener(PriceAlertClickListener priceAlertClickListener, Dialog priceAlertDialog) {
        super();
        alertListener = priceAlertClickListener;
        dialog = priceAlertDialog;
    }

    final PriceAlertClickListener alertListener;
    private final Dialog dialog;
}
