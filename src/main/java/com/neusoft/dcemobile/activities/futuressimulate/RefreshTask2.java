package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class RefreshTask2 extends TimerTask
{
  final StraddleOrderFragment owner;

  RefreshTask2(StraddleOrderFragment fragment)
  {
    owner = fragment;
  }

  @Override
  public final void run()
  {
    StraddleOrderFragment.requestSelectedContracts(owner);
  }
}
