/*
 * Applies an account query reply to a StraddleOrderFragment: the JSON is parsed into the
 * fragment's memberCapRequest, two error codes trigger a dialog and a broadcast, and the remain
 * and avail values are copied into the owner's text views.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;

import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class AccountInfoCallback extends JsonCallback
{
  final StraddleOrderFragment owner;

  AccountInfoCallback(StraddleOrderFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void onFailure(Throwable error, String content)
  {
  }

  @Override
  public final void onFinish()
  {
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onSuccess(JSONObject json)
  {
    owner.memberCapRequest.parseJson(json);
    // Unlike BalanceCallback there is no return here, so the views below are still filled after
    // the dialog.
    if (("12".equals(owner.memberCapRequest.getErrCode())) || ("13".equals(owner.memberCapRequest.getErrCode())))
    {
      DialogUtils.showMessage("\u8d26\u53f7\u5df2\u5728\u522b\u5904\u767b\u5f55", owner.activity);
      owner.activity.sendBroadcast(new Intent().putExtra("loginType", StraddleOrderActivity.accountType).setAction("com.neusoft.decemobile.action.STARTMYAP"));
    }
    owner.exchangeView.setText(owner.memberCapRequest.getRemain());
    owner.availableFundsView.setText(owner.memberCapRequest.getAvail());
  }
}
