package com.neusoft.dcemobile.activities.shareoption;

import java.util.TimerTask;

final class RefreshTask2 extends TimerTask
{

  final ShareOptionActivity activity;

  RefreshTask2(ShareOptionActivity shareoptionactivity)
  {
    activity = shareoptionactivity;
  }

  @Override
  public final void run()
  {
    activity.requestMarketStatus();
  }
}
