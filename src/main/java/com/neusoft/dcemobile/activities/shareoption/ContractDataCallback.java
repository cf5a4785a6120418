package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ContractDataCallback extends JsonCallback
{

  final ShareOptionContractActivity activity;

  ContractDataCallback(ShareOptionContractActivity shareoptioncontractactivity)
  {
    activity = shareoptioncontractactivity;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onFailure(Throwable throwable, String s)
  {
  }

  @Override
  public final void onSuccess(JSONObject jsonobject)
  {
    activity.statusRequest.parseJson(jsonobject);
    activity.statusHandler.sendEmptyMessage(1);
  }

  @Override
  public final void onFinish()
  {
  }
}
