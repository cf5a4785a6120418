package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

final class EmptyClickListener2 implements View.OnClickListener
{

  final ShareOptionActivity activity;

  EmptyClickListener2(ShareOptionActivity shareoptionactivity)
  {
    activity = shareoptionactivity;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
