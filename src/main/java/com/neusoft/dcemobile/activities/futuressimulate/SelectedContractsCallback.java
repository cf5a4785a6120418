package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.List;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class SelectedContractsCallback extends JsonCallback
{
  final StraddleTimeFragment owner;

  SelectedContractsCallback(StraddleTimeFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void onFailure(Throwable paramThrowable, String paramString)
  {
  }

  @Override
  public final void onFinish()
  {
    owner.handler.sendEmptyMessage(4);
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onSuccess(JSONObject paramJSONObject)
  {
    owner.selectedContractsData.parseJson(paramJSONObject);
    List localList = owner.selectedContractsData.getQuotes();
    if ((localList != null) && (localList.size() > 0))
    {
      owner.selectedContracts.clear();
      owner.selectedContracts.addAll(localList);
    }
  }
}
