/*
 * Fetches the snapshot for StraddleTimeFragment's contract: onSuccess parses into
 * selectedContractsData and replaces selectedContracts only when the reply has entries, so an
 * empty reply keeps the last snapshot; onFinish posts message 4, which hands the first entry to
 * the chart.
 */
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
  public final void onFailure(Throwable error, String content)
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
  public final void onSuccess(JSONObject json)
  {
    owner.selectedContractsData.parseJson(json);
    List quotes = owner.selectedContractsData.getQuotes();
    if ((quotes != null) && (quotes.size() > 0))
    {
      owner.selectedContracts.clear();
      owner.selectedContracts.addAll(quotes);
    }
  }
}
