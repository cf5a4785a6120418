/*
 * Click listener that forwards every click to the activity's onBackPressed, so it behaves like the
 * system back key.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{

  final ShareOptionActivity activity;

  BackClickListener(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onBackPressed();
  }
}
