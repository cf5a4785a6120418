/*
 * Timer task that polls the newest snapshot for the K-line page, reaching the fragment through the
 * ConsolidationCallback that scheduled it.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import java.util.TimerTask;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.MarketDataListResponse;

final class ConsolidationPollTask extends TimerTask
{
    final ConsolidationCallback consolidationCallback;

    ConsolidationPollTask(ConsolidationCallback consolidationCallback)
    {
        super();
        this.consolidationCallback = consolidationCallback;
    }

    @Override
    public final void run()
    {

        // A fresh response object is stored on each run because ContractTrendCallback parses the
        // reply into whatever trendResponse holds at that moment.
        consolidationCallback.owner.trendResponse = new MarketDataListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractIds", consolidationCallback.owner.contractId);
        params.put("accType", "0");
        params.put("type", "0");
        // Same request as TrendPollTask: the contract list endpoint with this contract id, whose
        // reply updates or appends the newest bar of the history.
        ApiClient.postWithLoading(consolidationCallback.owner.activity, ContractQuotesFragment.contractUrl, params, new ContractTrendCallback(consolidationCallback.owner));

    }
}
