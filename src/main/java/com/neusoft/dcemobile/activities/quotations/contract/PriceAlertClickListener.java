/*
 * Opens the price-alert dialog and wires its three buttons. Close and cancel only dismiss the
 * dialog. OK gets AlertConfirmClickListener with the high and low check boxes and price fields, so
 * it can validate them and pass the prices to the activity. Each tap builds a new dialog with
 * fresh listeners, and the activity's popup is dismissed once the wiring is done.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.DialogUtils;

final class PriceAlertClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View v) {
        Dialog priceAlertDialog = DialogUtils.createPriceAlertDialog(activity);
        Button closePriceAlert = (Button)priceAlertDialog.findViewById(R.id.closePriceAlert);
        // Each listener is handed the dialog it must dismiss, because none of them looks it up on
        // its own.
        closePriceAlert.setOnClickListener(new AlertCloseClickListener(this, priceAlertDialog));
        Button priceAlertCancel = (Button)priceAlertDialog.findViewById(R.id.priceAlertCancel);
        priceAlertCancel.setOnClickListener(new AlertCancelClickListener(this, priceAlertDialog));
        Button priceAlertOK = (Button)priceAlertDialog.findViewById(R.id.priceAlertOK);        
        CheckBox highPriceCheck = (CheckBox)priceAlertDialog.findViewById(R.id.highPriceCheck);
        CheckBox lowPriceCheck = (CheckBox)priceAlertDialog.findViewById(R.id.lowPriceCheck);        
        EditText highPriceEdit = (EditText)priceAlertDialog.findViewById(R.id.highPrice);
        EditText lowPriceEdit = (EditText)priceAlertDialog.findViewById(R.id.lowPrice);
        priceAlertOK.setOnClickListener(new AlertConfirmClickListener(this, highPriceCheck, lowPriceCheck, highPriceEdit, lowPriceEdit, priceAlertDialog));
        activity.dismissPopup();
    }

    PriceAlertClickListener(ContractActivity contractActivity) {
        super();
        activity = contractActivity;
    }

    final ContractActivity activity;
}
