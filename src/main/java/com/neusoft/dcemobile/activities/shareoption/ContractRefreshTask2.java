package com.neusoft.dcemobile.activities.shareoption;

import java.util.TimerTask;

final class ContractRefreshTask2 extends TimerTask
{

  final ShareOptionContractActivity activity;

  ContractRefreshTask2(ShareOptionContractActivity shareoptioncontractactivity)
  {
    activity = shareoptioncontractactivity;
  }

  @Override
  public final void run()
  {
    activity.requestMarketStatus();
  }
}
