package com.neusoft.dcemobile.activities.shareoption;

import android.os.Handler;
import android.os.Message;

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
      if ("15".equals(activity.marketStatusModel.getStatusId().trim()))
        activity.marketStatusText.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.market_status_bg));
      else
        activity.marketStatusText.setBackgroundDrawable(activity.resources.getDrawable(R.drawable.market_close_status_bg));
      activity.marketStatusText.setText(activity.marketStatusModel.getStatus());
      return;

    case 3:
      if (activity.noNetworkLayout.getVisibility() == 4)
      {
        activity.noNetworkLayout.setVisibility(0);
        return;
      }
      break;

    case 4:
      if (activity.noNetworkLayout.getVisibility() == 0)
        activity.noNetworkLayout.setVisibility(4);
      break;
    }
  }
}
