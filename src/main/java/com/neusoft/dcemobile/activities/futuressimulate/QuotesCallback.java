/*
 * Fetches chart points for StraddleTimeFragment: onSuccess parses into quotesData and replaces the
 * quotes list, and onFinish posts message 2 to redraw the chart and hide the progress dialog.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import java.util.List;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class QuotesCallback extends JsonCallback
{
  final StraddleTimeFragment owner;

  QuotesCallback(StraddleTimeFragment currFragment)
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
    owner.quotesData.parseJson(json);
    List quotes = owner.quotesData.getQuotes();
    // An empty or missing list keeps the previous points instead of clearing the chart.
    if ((quotes != null) && (quotes.size() > 0))
    {
      owner.quotes.clear();
      owner.quotes.addAll(quotes);
    }
  }
}
