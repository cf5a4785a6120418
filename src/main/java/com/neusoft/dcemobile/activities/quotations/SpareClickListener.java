package com.neusoft.dcemobile.activities.quotations;

import android.view.View;

//Click listener that ignores clicks
final class SpareClickListener implements View.OnClickListener {

  final QuotationsActivity activity;

  SpareClickListener(QuotationsActivity activity1) {
    activity = activity1;
  }

  @Override
  public void onClick(View view) {
  }
}
