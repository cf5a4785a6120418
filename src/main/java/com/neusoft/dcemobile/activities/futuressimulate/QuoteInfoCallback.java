/*
 * Parses a reply into the StraddleOrderFragment's arbiContractRequest; onFinish posts message 2 on
 * success or failure, whose handler shows the contract name and requests the contract names for
 * it.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class QuoteInfoCallback extends JsonCallback
{
  final StraddleOrderFragment owner;

  QuoteInfoCallback(StraddleOrderFragment currFragment)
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
    owner.handler.sendEmptyMessage(2);
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onSuccess(JSONObject json)
  {
    owner.arbiContractRequest.parseJson(json);
  }
}
