/*
 * On success, parses the JSON into the contract activity's statusRequest and posts message 1 to
 * its statusHandler, which handles it on that handler's thread. Start, failure and finish do
 * nothing, so a failed request leaves the screen as it was.
 */
package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ContractDataCallback extends JsonCallback
{

  final ShareOptionContractActivity activity;

  ContractDataCallback(ShareOptionContractActivity shareOptionContractActivity)
  {
    activity = shareOptionContractActivity;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onFailure(Throwable throwable, String content)
  {
  }

  @Override
  public final void onSuccess(JSONObject response)
  {
    activity.statusRequest.parseJson(response);
    activity.statusHandler.sendEmptyMessage(1);
  }

  @Override
  public final void onFinish()
  {
  }
}
