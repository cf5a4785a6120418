/*
 * Replaces the center_frame container with the activity's currentFragment through its
 * fragmentTransaction, and does so only while pendingReload is false. commitAllowingStateLoss lets
 * the commit go through even after the activity has saved its state.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;

//Deferred fragment commit
final class DeferredFragmentCommit implements Runnable {

  final QuotationsActivity activity;

  DeferredFragmentCommit(QuotationsActivity quotationsActivity) {
    activity = quotationsActivity;
  }

  @Override
  public void run() {
    if (!activity.pendingReload) {
      activity.fragmentTransaction.replace(R.id.center_frame, activity.currentFragment).commitAllowingStateLoss();
      activity.pendingReload = true;
    }
  }
}
