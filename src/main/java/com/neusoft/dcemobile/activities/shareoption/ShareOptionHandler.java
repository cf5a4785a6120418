/*
 * Applies UI updates for ShareOptionActivity according to the message code: 1 swaps the center
 * fragment, 2 repaints the market status text, 3 shows the no-network layout and 4 hides it.
 * super.dispatchMessage runs first, so any callback or handleMessage work happens before the
 * switch.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.neusoft.dcemobile.R;

final class ShareOptionHandler extends Handler
{

  final ShareOptionActivity activity;

  ShareOptionHandler(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void dispatchMessage(Message message)
  {
    super.dispatchMessage(message);
    switch (message.what)
    {
    case 1:
      activity.replaceCenterFragment();
      return;

    case 2:
      // A trimmed status id of "15" selects market_status_bg, and any other id selects
      // market_close_status_bg.
      if ("15".equals(activity.marketStatusModel.getStatusId().trim()))
        activity.marketStatusText.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.market_status_bg));
      else
        activity.marketStatusText.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.market_close_status_bg));
      activity.marketStatusText.setText(activity.marketStatusModel.getStatus());
      return;

    case 3:
      // The layout is shown only from INVISIBLE and hidden only from VISIBLE, so neither code
      // touches a GONE layout.
      if (activity.noNetworkLayout.getVisibility() == View.INVISIBLE)
      {
        activity.noNetworkLayout.setVisibility(View.VISIBLE);
        return;
      }
      break;

    case 4:
      if (activity.noNetworkLayout.getVisibility() == View.VISIBLE)
        activity.noNetworkLayout.setVisibility(View.INVISIBLE);
      break;
    }
  }
}
