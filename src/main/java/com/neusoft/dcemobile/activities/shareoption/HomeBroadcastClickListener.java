/*
 * Confirm action that broadcasts the user type as loginType, then opens HomeMenuActivity and
 * finishes the share option activity.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

final class HomeBroadcastClickListener
  implements android.view.View.OnClickListener
{

  final TabMenuClickListener tabListener;

  HomeBroadcastClickListener(TabMenuClickListener tabclicklistener)
  {
    tabListener = tabclicklistener;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra("loginType", ShareOptionActivity.userType);
    intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
    tabListener.activity.sendBroadcast(intent);
    // setClass comes after sendBroadcast, so the broadcast stays implicit, while the same
    // loginType extra goes to both.
    intent.setClass(tabListener.activity, HomeMenuActivity.class);
    tabListener.activity.startActivity(intent);
    tabListener.activity.finish();
  }
}
