/*
 * Opens the price alert dialog from the add popup. Each click builds a new dialog. Its close and
 * cancel buttons only dismiss it, and its OK button gets a PriceAlertConfirmListener holding the
 * two checkboxes and two price inputs found in it. The add popup is then dismissed.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.DialogUtils;

final class PriceAlertDialogListener implements android.view.View.OnClickListener {
    PriceAlertDialogListener(FuturesSimulateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Dialog plus = DialogUtils.createPriceAlertDialog(activity);
        ((Button) plus.findViewById(R.id.closePriceAlert))
                .setOnClickListener(new CloseAlertListener(this, plus));
        ((Button) plus.findViewById(R.id.priceAlertCancel))
                .setOnClickListener(new CancelAlertListener(this, plus));
        // The views are looked up in the new dialog, so the confirm listener reads this dialog's
        // fields and not those of an earlier one.
        Button button = (Button) plus.findViewById(R.id.priceAlertOK);
        CheckBox highPriceCheck = (CheckBox) plus.findViewById(R.id.highPriceCheck);
        CheckBox lowPriceCheck = (CheckBox) plus.findViewById(R.id.lowPriceCheck);
        EditText highPriceInput = (EditText) plus.findViewById(R.id.highPrice);
        EditText lowPriceInput = (EditText) plus.findViewById(R.id.lowPrice);
        button.setOnClickListener(new PriceAlertConfirmListener(this,highPriceCheck, lowPriceCheck, highPriceInput, lowPriceInput, plus));
        activity.dismissAddPopup();
    }

    final FuturesSimulateActivity activity;
}
