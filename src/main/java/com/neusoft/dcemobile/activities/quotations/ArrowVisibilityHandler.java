/*
 * Shows or hides the activity's no_network_bg view by message code: what 1 makes it visible if it
 * is invisible, what 2 hides it if it is visible, and any other code is ignored.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.os.Handler;
import android.os.Message;
import android.view.View;

//Shows the background on message 1 and hides it on message 2
final class ArrowVisibilityHandler extends Handler {

  final QuotationsActivity activity;

  ArrowVisibilityHandler(QuotationsActivity quotationsActivity) {
    activity = quotationsActivity;
  }

  @Override
  public void handleMessage(Message msg) {
    // A view that is GONE is left unchanged by both messages.
    int currentVisibility = activity.no_network_bg.getVisibility();
    switch (msg.what) {
    case 1:
      if (currentVisibility == View.INVISIBLE) {
        activity.no_network_bg.setVisibility(View.VISIBLE);
      }
      break;
    case 2:
      if (currentVisibility == View.VISIBLE) {
        activity.no_network_bg.setVisibility(View.INVISIBLE);
      }
      break;
    default:
      break;
    }
  }
}
