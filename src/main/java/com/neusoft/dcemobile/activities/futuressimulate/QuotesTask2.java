/*
 * Same reload as QuotesTask, scheduled by StraddleTimeFragment.onResume after onPause has dropped
 * both timers.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class QuotesTask2 extends TimerTask
{
  final StraddleTimeFragment owner;

  QuotesTask2(StraddleTimeFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void run()
  {
    StraddleTimeFragment.loadQuotes(owner);
  }
}
