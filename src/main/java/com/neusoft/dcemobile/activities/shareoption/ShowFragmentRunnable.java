/*
 * Unless isTabChanging is set, puts currentFragment into center_frame with
 * commitAllowingStateLoss, which does not throw after state is saved, and then calls
 * markTabChanging.
 */
package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.R;

final class ShowFragmentRunnable
  implements Runnable
{

  final ShareOptionContractActivity activity;

  ShowFragmentRunnable(ShareOptionContractActivity shareOptionContractActivity)
  {
    activity = shareOptionContractActivity;
  }

  @Override
  public final void run()
  {
    if (!activity.isTabChanging)
    {
      activity.transaction.replace(R.id.center_frame, activity.currentFragment).commitAllowingStateLoss();
      activity.markTabChanging();
    }
  }
}
