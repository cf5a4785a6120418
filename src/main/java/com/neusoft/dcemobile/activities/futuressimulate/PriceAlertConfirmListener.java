/*
 * OK handler for the price alert dialog. It checks the two optional price fields, then closes the
 * dialog and asks the activity to insert the alarm. At least one box must be ticked, and each
 * ticked box needs non-empty text; otherwise a long toast explains the problem and nothing else
 * happens.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.neusoft.dcemobile.R;

final class PriceAlertConfirmListener implements android.view.View.OnClickListener {
    PriceAlertConfirmListener(PriceAlertDialogListener listener, CheckBox hc,
                              CheckBox lc, EditText high,
                              EditText low, Dialog plusDialog) {
        parent = listener;
        highPriceCheck = hc;
        lowPriceCheck = lc;
        highPriceInput = high;
        lowPriceInput = low;
        dialog = plusDialog;
    }

    @Override
    public final void onClick(View view) {
        if (!highPriceCheck.isChecked() && !lowPriceCheck.isChecked()) {
            Toast.makeText(parent.activity, parent.activity.resources.getString(R.string.please_check_checkbox), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Unticked sides stay as the empty string. With only high ticked and 3500 entered, the
        // call is insertAlarm("3500", "").
        String high = "";
        String low = "";
        if (highPriceCheck.isChecked()) {
            high = highPriceInput.getText().toString();
            // Only exactly empty text is rejected. Spaces or non-numeric text pass through
            // unchanged to insertAlarm.
            if ("".equals(high)) {
                Toast.makeText(parent.activity, (parent.activity.resources).getString(R.string.input_price_no_empty), Toast.LENGTH_LONG).show();
                return;
            }
        }
        if (lowPriceCheck.isChecked()) {
            low = lowPriceInput.getText().toString();
            if ("".equals(low)) {
                Toast.makeText(parent.activity, (parent.activity.resources).getString(R.string.input_price_no_empty), Toast.LENGTH_LONG).show();
                return;
            }
        }
        // Dismissal happens only after every check passes, so a failed check leaves the dialog
        // open with the entered values.
        dialog.dismiss();
        parent.activity.onInitListeners();
        parent.activity.insertAlarm(high, low);
    }

    private final CheckBox highPriceCheck;
    private final CheckBox lowPriceCheck;
    private final EditText highPriceInput;
    private final EditText lowPriceInput;
    private final Dialog dialog;
    final PriceAlertDialogListener parent;
}
