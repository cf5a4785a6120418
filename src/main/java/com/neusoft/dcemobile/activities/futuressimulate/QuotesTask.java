/*
 * Timer task that reloads the chart points through StraddleTimeFragment.loadQuotes on the timer's
 * thread; scheduled in onCreateView.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.TimerTask;

final class QuotesTask extends TimerTask
{
  final StraddleTimeFragment owner;

  QuotesTask(StraddleTimeFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void run()
  {
    StraddleTimeFragment.loadQuotes(owner);
  }
}
