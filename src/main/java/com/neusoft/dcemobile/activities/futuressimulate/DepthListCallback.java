/*
 * Receives depth quotes for a StraddleOrderFragment: onSuccess parses them through
 * selectedContractRequest into varietyList and posts message 5, whose handler shows the first
 * entry's prices and quantities or blanks the fields when the list is empty.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class DepthListCallback extends JsonCallback
{
  final StraddleOrderFragment owner;

  DepthListCallback(StraddleOrderFragment currFragment)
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
    owner.selectedContractRequest.parseJson(json);
    owner.varietyList = owner.selectedContractRequest.getDepths();
    owner.handler.sendEmptyMessage(5);
  }
}
