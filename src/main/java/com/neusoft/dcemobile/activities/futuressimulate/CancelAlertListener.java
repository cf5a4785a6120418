/*
 * Click handler for the price alert dialog's cancel button; it dismisses the dialog it was built
 * with and does nothing with the entered prices.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.Dialog;
import android.view.View;

final class CancelAlertListener implements android.view.View.OnClickListener {
    CancelAlertListener(PriceAlertDialogListener listener, Dialog plusDialog) {
        parent = listener;
        dialog = plusDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    private final Dialog dialog;
    final PriceAlertDialogListener parent;
}
