/*
 * Closes the delete confirmation dialog without changing the list when the cancel button is
 * tapped.
 */
package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {

    DialogCancelListener(PriceManagerAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    final PriceManagerAdapter adapter;
    private final Dialog dialog;
}
