package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class ProgressClickListener implements View.OnClickListener
{

  final ShareOptionActivity activity;

  ProgressClickListener(ShareOptionActivity shareoptionactivity)
  {
    activity = shareoptionactivity;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
