/*
 * Validates the price-alert dialog when its OK button is tapped. If the input is valid, it closes
 * the dialog and hands the chosen high and low prices to the activity, which stores an alarm. The
 * check boxes decide which price fields are read, and an unticked side is passed on as an empty
 * string.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.neusoft.dcemobile.R;

final class AlertConfirmClickListener implements android.view.View.OnClickListener {

	@Override
	public final void onClick(View v) {
		// At least one bound must be ticked. Otherwise the else branch shows a prompt and the
		// dialog stays open.
		if (lowPriceCheck.isChecked() || highPriceCheck.isChecked()) {
			String highPrice = "";
			String lowPrice = "";
			if (highPriceCheck.isChecked()) {
				highPrice = highPriceEdit.getText().toString();
				// A ticked box with an empty field stops here with a toast, and the dialog stays
				// open for correction. In that case the low side is never examined.
				if ("".equals(highPrice)) {
					Toast.makeText(alertListener.activity,
							alertListener.activity.resources.getString(R.string.input_price_no_empty),
							Toast.LENGTH_LONG).show();
					return;
				}
			}
			if (lowPriceCheck.isChecked()) {
				lowPrice = lowPriceEdit.getText().toString();
				if ("".equals(lowPrice)) {
					Toast.makeText(alertListener.activity,
							alertListener.activity.resources.getString(R.string.input_price_no_empty),
							Toast.LENGTH_LONG).show();
					return;
				}
			}
			dialog.dismiss();
			alertListener.activity.onInitListeners();
			alertListener.activity.insertAlarm(highPrice, lowPrice);
		} else {
			Toast.makeText(alertListener.activity,
					alertListener.activity.resources.getString(R.string.please_check_checkbox),
					Toast.LENGTH_LONG).show();
		}
	}

    AlertConfirmClickListener(PriceAlertClickListener priceAlertClickListener, CheckBox highCheck, CheckBox lowCheck, EditText highEdit, EditText lowEdit, Dialog priceAlertDialog) {
        super();
        alertListener = priceAlertClickListener;
        highPriceCheck = highCheck;
        lowPriceCheck = lowCheck;
        highPriceEdit = highEdit;
        lowPriceEdit = lowEdit;
        dialog = priceAlertDialog;
    }

    final PriceAlertClickListener alertListener;
    private final CheckBox highPriceCheck;
    private final CheckBox lowPriceCheck;
    private final EditText highPriceEdit;
    private final EditText lowPriceEdit;
    private final Dialog dialog;
}
