/*
 * Same snapshot reload as SelectedContractsTask, scheduled by StraddleTimeFragment.onResume after
 * onPause has cleared the timers.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class SelectedContractsTask2 extends TimerTask
{
  final StraddleTimeFragment owner;

  SelectedContractsTask2(StraddleTimeFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void run()
  {
    StraddleTimeFragment.loadSelectedContracts(owner);
  }
}
