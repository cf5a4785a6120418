/*
 * Handler for a ContractInfoFragment that calls ContractInfoFragment.showContractInfo for every
 * message, whatever its what value.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends Handler
{
  final ContractInfoFragment owner;

  RefreshHandler(ContractInfoFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    ContractInfoFragment.showContractInfo(owner);
  }
}
