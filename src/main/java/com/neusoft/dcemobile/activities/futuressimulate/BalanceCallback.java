/*
 * Handles an order submission reply for a StraddleOrderFragment, using its insertOrderRequest as
 * both parser and message holder. On success the reply is parsed and, unless one of two error
 * codes came back, the account figures are reloaded through requestMemberCap; on failure a
 * request-failed string is stored as the response message. onFinish then toasts whatever response
 * message is present.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.widget.Toast;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class BalanceCallback extends JsonCallback
{
  final StraddleOrderFragment owner;

  BalanceCallback(StraddleOrderFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void onFailure(Throwable error, String content)
  {
    owner.insertOrderRequest.setRspMsg(owner.activity.getString(R.string.request_fail));
  }

  @Override
  public final void onFinish()
  {
    String message = new StringBuilder(String.valueOf(owner.insertOrderRequest.getRspMsg())).toString();
    Toast.makeText(owner.activity, message, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onSuccess(JSONObject json)
  {
    owner.insertOrderRequest.parseJson(json);
    if (("12".equals(owner.insertOrderRequest.getErrCode())) || ("13".equals(owner.insertOrderRequest.getErrCode())))
    {
      DialogUtils.showMessage("\u8d26\u53f7\u5df2\u5728\u522b\u5904\u767b\u5f55", owner.activity);
      owner.activity.sendBroadcast(new Intent().putExtra("loginType", StraddleOrderActivity.accountType).setAction("com.neusoft.decemobile.action.STARTMYAP"));
      // Returning here skips requestMemberCap, so the account figures are not reloaded after these
      // codes.
      return;
    }
    owner.requestMemberCap();
  }
}
