/*
 * Opens PriceAlertManageActivity from QuotationsActivity with an explicit intent, then dismisses
 * the activity's popup after startActivity returns.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.quotations.alertmanage.PriceAlertManageActivity;

//Open price alert listener
final class OpenPriceAlertListener implements View.OnClickListener {

  final QuotationsActivity activity;

  OpenPriceAlertListener(QuotationsActivity quotationsActivity) {
    activity = quotationsActivity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(activity, PriceAlertManageActivity.class);
    activity.startActivity(intent);
    activity.popup.dismiss();
  }
}
