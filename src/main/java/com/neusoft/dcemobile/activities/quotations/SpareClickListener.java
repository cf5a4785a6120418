/*
 * Click listener whose onClick does nothing, so any view given it ignores taps without triggering
 * any action.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.view.View;

//Click listener that ignores clicks
final class SpareClickListener implements View.OnClickListener {

  final QuotationsActivity activity;

  SpareClickListener(QuotationsActivity quotationsActivity) {
    activity = quotationsActivity;
  }

  @Override
  public void onClick(View view) {
  }
}
