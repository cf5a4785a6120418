package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ShareDataCallback extends JsonCallback
{

  final ShareOptionActivity activity;

  ShareDataCallback(ShareOptionActivity shareoptionactivity)
  {
    activity = shareoptionactivity;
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
    activity.marketStatusModel.parseJson(jsonobject);
    activity.handler.sendEmptyMessage(2);
  }

  @Override
  public final void onFinish()
  {
  }
}
