/*
 * Receives contract names for a StraddleOrderFragment: onSuccess parses the reply into
 * contractNamesRequest, stores the names in selectedContractList and posts message 8, whose
 * handler builds the contract adapter and hides the progress dialog.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ContractNamesCallback extends JsonCallback
{
  final StraddleOrderFragment owner;

  ContractNamesCallback(StraddleOrderFragment currFragment)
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
    owner.contractNamesRequest.parseJson(json);
    owner.selectedContractList = owner.contractNamesRequest.getContractNames();
    owner.handler.sendEmptyMessage(8);
  }
}
