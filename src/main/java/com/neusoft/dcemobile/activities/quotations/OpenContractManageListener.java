/*
 * Opens ContarctManageActivity from QuotationsActivity with an explicit intent, then dismisses the
 * activity's popup after startActivity returns.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.quotations.alertmanage.ContarctManageActivity;

//Open contract manage listener
final class OpenContractManageListener implements View.OnClickListener {

  final QuotationsActivity activity;

  OpenContractManageListener(QuotationsActivity quotationsActivity) {
    activity = quotationsActivity;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(activity, ContarctManageActivity.class);
    activity.startActivity(intent);
    activity.popup.dismiss();
  }
}
