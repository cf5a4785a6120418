/*
 * Click listener whose onClick is empty, so clicks on the view it is set on have no effect.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class ProgressClickListener implements View.OnClickListener
{

  final ShareOptionActivity activity;

  ProgressClickListener(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
