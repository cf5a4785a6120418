/*
 * Stores the snapshot list from a contract reply in the fragment's contracts and asks the handler
 * to show the first one in the time view.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import java.util.List;

import org.json.JSONObject;

import com.neusoft.dcemobile.api.request.JsonCallback;

final class RelatedContractCallback extends JsonCallback
{
    final ContractQuotesFragment owner;

    RelatedContractCallback(ContractQuotesFragment contractQuotesFragment)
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
        // Message 4 passes the first entry of contracts to the time view.
        owner.h.sendEmptyMessage(4);
    }

    @Override
    public final void onSuccess(JSONObject response)
    {
        owner.contractListResponse.parseJson(response);
        List list = owner.contractListResponse.getQuotes();
        if (list != null && list.size() > 0)
        {
            // An empty or missing list leaves the previous snapshot in place.
            owner.contracts.clear();
            owner.contracts.addAll(list);
        }
    }
}
