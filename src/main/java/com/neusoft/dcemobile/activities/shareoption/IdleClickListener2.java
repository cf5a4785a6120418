package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class IdleClickListener2 implements View.OnClickListener
{

  final ShareOptionActivity activity;

  IdleClickListener2(ShareOptionActivity shareoptionactivity)
  {
    activity = shareoptionactivity;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
