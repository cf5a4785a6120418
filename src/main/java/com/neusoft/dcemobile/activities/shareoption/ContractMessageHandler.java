/*
 * Handler that passes each message's what code to showNavigationPage on
 * ShareOptionContractActivity. Sending an empty message with a number therefore calls that method
 * with the number.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.os.Handler;
import android.os.Message;

final class ContractMessageHandler extends Handler
{

  final ShareOptionContractActivity activity;

  ContractMessageHandler(ShareOptionContractActivity shareOptionContractActivity)
  {
    activity = shareOptionContractActivity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    activity.showNavigationPage(message.what);
  }
}
