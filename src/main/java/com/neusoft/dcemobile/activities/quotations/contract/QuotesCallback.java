/*
 * Copies the quotes list from a reply into the fragment's quotes and asks the handler to redraw
 * the time view.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import java.util.List;

import org.json.JSONObject;

import com.neusoft.dcemobile.api.request.JsonCallback;

final class QuotesCallback extends JsonCallback
{
    final ContractQuotesFragment owner;

    QuotesCallback(ContractQuotesFragment contractQuotesFragment)
    {
        super();
        owner = contractQuotesFragment;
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
    public final void onFinish()
    {
        // Message 2 redraws the time view and then dismisses the loading dialog.
        owner.h.sendEmptyMessage(2);
    }

    @Override
    public final void onSuccess(JSONObject response)
    {
        owner.quotesResponse.parseJson(response);
        List list = owner.quotesResponse.getQuotes();
        if (list != null && list.size() > 0)
        {
            // An empty or missing list keeps the previous points instead of clearing the chart.
            owner.quotes.clear();
            owner.quotes.addAll(list);
        }
    }
}
