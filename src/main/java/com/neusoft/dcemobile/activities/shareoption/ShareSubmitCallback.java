/*
 * Handles a request made for OptionExecFragment. A success's parsed JSON is recorded in
 * orderQuery, and a failure records the request_fail text there. onFinish runs for both outcomes:
 * it calls requestOptExec, then toasts orderQuery's response message.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.widget.Toast;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ShareSubmitCallback extends JsonCallback
{

  final OptionExecFragment owner;

  ShareSubmitCallback(OptionExecFragment optionExecFragment)
  {
    owner = optionExecFragment;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onFailure(Throwable throwable, String content)
  {
    owner.orderQuery.setRspMsg(owner.activity.getString(R.string.request_fail));
  }

  @Override
  public final void onSuccess(JSONObject response)
  {
    owner.orderQuery.parseJson(response);
  }

  @Override
  public final void onFinish()
  {
    owner.requestOptExec();
    Toast.makeText(owner.activity, owner.orderQuery.getRspMsg(), Toast.LENGTH_LONG).show();
  }
}
