package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class NoNetworkClickListener implements View.OnClickListener
{

  final ShareOptionActivity activity;

  NoNetworkClickListener(ShareOptionActivity shareoptionactivity)
  {
    activity = shareoptionactivity;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
