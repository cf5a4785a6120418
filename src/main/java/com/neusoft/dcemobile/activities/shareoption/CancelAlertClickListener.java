/*
 * Click listener for the cancel button of the price alert dialog. A click dismisses the dialog
 * passed in at construction and saves nothing typed into it.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.app.Dialog;
import android.view.View;

final class CancelAlertClickListener implements View.OnClickListener
{

  final PriceAlertClickListener listener;
  private final Dialog dialog;

  CancelAlertClickListener(PriceAlertClickListener priceAlertClickListener, Dialog priceAlertDialog)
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
