package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{

  final ShareOptionActivity activity;

  BackClickListener(ShareOptionActivity shareoptionactivity)
  {
    activity = shareoptionactivity;
  }

  @Override
  public final void onClick(View view)
  {
    activity.onBackPressed();
  }
}
