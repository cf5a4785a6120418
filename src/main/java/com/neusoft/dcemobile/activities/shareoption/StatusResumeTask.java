/*
 * Timer task whose every run calls requestMarketStatus on ShareOptionActivity, the same action as
 * PollTask.
 */
package com.neusoft.dcemobile.activities.shareoption;

import java.util.TimerTask;

final class StatusResumeTask extends TimerTask
{

  final ShareOptionActivity activity;

  StatusResumeTask(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void run()
  {
    activity.requestMarketStatus();
  }
}
