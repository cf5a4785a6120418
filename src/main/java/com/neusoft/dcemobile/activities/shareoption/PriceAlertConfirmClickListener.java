/*
 * Validates the price alert dialog when OK is pressed and hands the prices to the activity. At
 * least one checkbox must be ticked, and each ticked box needs text in its own field. A side that
 * is not ticked is passed to insertAlarm as an empty string.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.neusoft.dcemobile.R;

final class PriceAlertConfirmClickListener implements View.OnClickListener
{

  private final CheckBox highPriceCheck;
  private final CheckBox lowPriceCheck;
  private final EditText highPriceInput;
  private final EditText lowPriceInput;
  final PriceAlertClickListener listener;
  private final Dialog dialog;

  PriceAlertConfirmClickListener(PriceAlertClickListener priceAlertClickListener, CheckBox highCheck, CheckBox lowCheck, EditText highInput, EditText lowInput, Dialog priceAlertDialog)
  {
    listener = priceAlertClickListener;
    highPriceCheck = highCheck;
    lowPriceCheck = lowCheck;
    highPriceInput = highInput;
    lowPriceInput = lowInput;
    dialog = priceAlertDialog;
  }

  @Override
  public final void onClick(View view)
  {
    // With neither box ticked, only the please_check_checkbox toast appears and the dialog stays
    // open.
    if (highPriceCheck.isChecked() || lowPriceCheck.isChecked())
    {
      String highPrice = "";
      String lowPrice = "";
      if (highPriceCheck.isChecked())
      {
        highPrice = highPriceInput.getText().toString();
        // An empty field for a ticked box shows a toast and returns at once, with the dialog still
        // open. For example, high ticked and left blank stops here even when low holds 3.5.
        if ("".equals(highPrice))
        {
          Toast.makeText(listener.activity, listener.activity.resources.getString(R.string.input_price_no_empty), Toast.LENGTH_LONG).show();
          return;
        }
      }
      if (lowPriceCheck.isChecked())
      {
        lowPrice = lowPriceInput.getText().toString();
        if ("".equals(lowPrice))
        {
          Toast.makeText(listener.activity, listener.activity.resources.getString(R.string.input_price_no_empty), Toast.LENGTH_LONG).show();
          return;
        }
      }
      // Only after both checks pass is the dialog dismissed, the listeners re-initialised and the
      // alarm inserted.
      dialog.dismiss();
      listener.activity.onInitListeners();
      listener.activity.insertAlarm(highPrice, lowPrice);
    } else
    {
      Toast.makeText(listener.activity, listener.activity.resources.getString(R.string.please_check_checkbox), Toast.LENGTH_LONG).show();
    }
  }
}
