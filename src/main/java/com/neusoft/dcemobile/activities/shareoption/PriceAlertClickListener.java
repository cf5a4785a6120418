/*
 * Builds the price alert dialog through DialogUtils and wires its buttons. Close and cancel only
 * dismiss it. OK gets a PriceAlertConfirmClickListener that holds the two checkboxes and two price
 * fields. The add popup is dismissed once the dialog is set up.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.views.DialogUtils;

final class PriceAlertClickListener
  implements android.view.View.OnClickListener
{

  final ShareOptionActivity activity;

  PriceAlertClickListener(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // Every view below is found by id in the dialog's layout. If an id is missing, findViewById
    // returns null and the following call throws.
    Dialog dialog = DialogUtils.createPriceAlertDialog(activity);
    ((Button)dialog.findViewById(R.id.closePriceAlert)).setOnClickListener(new CloseAlertClickListener(this, dialog));
    ((Button)dialog.findViewById(R.id.priceAlertCancel)).setOnClickListener(new CancelAlertClickListener(this, dialog));
    Button button = (Button)dialog.findViewById(R.id.priceAlertOK);
    CheckBox highPriceCheck = (CheckBox)dialog.findViewById(R.id.highPriceCheck);
    CheckBox lowPriceCheck = (CheckBox)dialog.findViewById(R.id.lowPriceCheck);
    EditText highPriceEdit = (EditText)dialog.findViewById(R.id.highPrice);
    EditText lowPriceEdit = (EditText)dialog.findViewById(R.id.lowPrice);
    button.setOnClickListener(new PriceAlertConfirmClickListener(this, highPriceCheck, lowPriceCheck, highPriceEdit, lowPriceEdit, dialog));
    activity.dismissAddPopup();
  }
}
