/*
 * Timer task that asks ShareOptionActivity to request the market status each time it runs, off the
 * UI thread when scheduled on a Timer.
 */
package com.neusoft.dcemobile.activities.shareoption;

import java.util.TimerTask;

final class PollTask extends TimerTask
{

  final ShareOptionActivity activity;

  PollTask(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void run()
  {
    activity.requestMarketStatus();
  }
}
