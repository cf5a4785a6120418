/*
 * Timer task that calls StraddleOrderFragment.requestSelectedContracts on each run, from the
 * timer's thread.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class StraddleOrderRefreshTask extends TimerTask
{
  final StraddleOrderFragment owner;

  StraddleOrderRefreshTask(StraddleOrderFragment fragment)
  {
    owner = fragment;
  }

  @Override
  public final void run()
  {
    StraddleOrderFragment.requestSelectedContracts(owner);
  }
}
