/*
 * Loads the variety list for a StraddleOrderFragment: onSuccess parses the reply into
 * varietyRequest and stores its varieties in contractList, and onFinish asks the handler to build
 * the list adapter.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ArbiCodeListCallback extends JsonCallback
{
  final StraddleOrderFragment owner;

  ArbiCodeListCallback(StraddleOrderFragment currFragment)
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
    // Posted after failure too; message 6 sets an adapter only for a non-empty contractList, so a
    // failed request leaves the old list shown.
    owner.handler.sendEmptyMessage(6);
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onSuccess(JSONObject json)
  {
    owner.varietyRequest.parseJson(json);
    owner.contractList = owner.varietyRequest.getVarieties();
  }
}
