/*
 * Click listener for the close button of the price alert dialog. Like the cancel button, a click
 * only dismisses the dialog and keeps none of its input.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.app.Dialog;
import android.view.View;

final class CloseAlertClickListener implements View.OnClickListener
{

  final PriceAlertClickListener listener;
  private final Dialog dialog;

  CloseAlertClickListener(PriceAlertClickListener priceAlertClickListener, Dialog priceAlertDialog)
  {
    listener = priceAlertClickListener;
    dialog = priceAlertDialog;
  }

  @Override
  public final void onClick(View view)
  {
    dialog.dismiss();
  }
}
