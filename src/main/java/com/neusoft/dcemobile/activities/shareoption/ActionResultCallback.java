/*
 * Handles the response to a request made for ShareOptionActivity by writing the outcome into the
 * activity's alarmRequest. A failure stores the request_fail text and a success parses the JSON.
 * onFinish runs in both cases: it rebinds the views and shows alarmRequest's response message as a
 * long toast.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.widget.Toast;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ActionResultCallback extends JsonCallback
{

  final ShareOptionActivity activity;

  ActionResultCallback(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onFailure(Throwable throwable, String content)
  {
    activity.alarmRequest.setRspMsg(activity.getString(R.string.request_fail));
  }

  @Override
  public final void onSuccess(JSONObject response)
  {
    activity.alarmRequest.parseJson(response);
  }

  @Override
  public final void onFinish()
  {
    activity.onBindViews();
    Toast.makeText(activity, activity.alarmRequest.getRspMsg(), Toast.LENGTH_LONG).show();
  }
}
