/*
 * Click listener whose onClick does nothing, so clicks on any view given this listener have no
 * effect.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.view.View;

//Click listener that ignores clicks
final class ExtraClickListener implements View.OnClickListener {

  final QuotationsActivity activity;
  ExtraClickListener(QuotationsActivity quotationsActivity) {
    activity = quotationsActivity;
  }

  @Override
  public void onClick(View view) {
  }
}
