/*
 * Timer task that refreshes the contract snapshot through
 * StraddleTimeFragment.loadSelectedContracts; scheduled from onCreateView.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class SelectedContractsTask extends TimerTask
{
  final StraddleTimeFragment owner;

  SelectedContractsTask(StraddleTimeFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void run()
  {
    StraddleTimeFragment.loadSelectedContracts(owner);
  }
}
