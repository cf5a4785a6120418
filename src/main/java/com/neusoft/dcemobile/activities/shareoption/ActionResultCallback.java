package com.neusoft.dcemobile.activities.shareoption;

import android.widget.Toast;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ActionResultCallback extends JsonCallback
{

  final ShareOptionActivity activity;

  ActionResultCallback(ShareOptionActivity shareoptionactivity)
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
    activity.alarmRequest.setRspMsg(activity.getString(R.string.request_fail));
  }

  @Override
  public final void onSuccess(JSONObject jsonobject)
  {
    activity.alarmRequest.parseJson(jsonobject);
  }

  @Override
  public final void onFinish()
  {
    activity.onBindViews();
    Toast.makeText(activity, activity.alarmRequest.getRspMsg(), 1).show();
  }
}
