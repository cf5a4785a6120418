/*
 * Timer task that calls requestMarketStatus on ShareOptionContractActivity each time it runs. When
 * scheduled on a java.util.Timer, it runs on the timer's thread.
 */
package com.neusoft.dcemobile.activities.shareoption;

import java.util.TimerTask;

final class ContractStatusResumeTask extends TimerTask
{

  final ShareOptionContractActivity activity;

  ContractStatusResumeTask(ShareOptionContractActivity shareOptionContractActivity)
  {
    activity = shareOptionContractActivity;
  }

  @Override
  public final void run()
  {
    activity.requestMarketStatus();
  }
}
