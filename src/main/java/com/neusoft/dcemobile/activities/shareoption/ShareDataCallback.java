/*
 * On success, parses the market status JSON into the activity's marketStatusModel and posts
 * message 2 to its handler. Message 2 is the code ShareOptionHandler uses to repaint the status
 * text. The other callbacks do nothing.
 */
package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ShareDataCallback extends JsonCallback
{

  final ShareOptionActivity activity;

  ShareDataCallback(ShareOptionActivity shareOptionActivity)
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
  }

  @Override
  public final void onSuccess(JSONObject response)
  {
    activity.marketStatusModel.parseJson(response);
    activity.handler.sendEmptyMessage(2);
  }

  @Override
  public final void onFinish()
  {
  }
}
