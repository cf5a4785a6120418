package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.view.View;

final class DialogCancelListener implements View.OnClickListener {

    DialogCancelListener(PriceManagerAdapter pricemanageradapter, Dialog dialog) {
        adapter = pricemanageradapter;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    final PriceManagerAdapter adapter;
    private final Dialog dialog;
}
