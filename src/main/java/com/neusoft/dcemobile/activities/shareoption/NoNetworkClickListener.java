/*
 * Click listener for the no-network layout. Its onClick is empty, so a click there has no effect.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class NoNetworkClickListener implements View.OnClickListener
{

  final ShareOptionActivity activity;

  NoNetworkClickListener(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
