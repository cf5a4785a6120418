/*
 * Timer task created by onResume to restart page 0 quote polling after a pause. Each run posts the
 * same quotes-list request as QuotesPollTask and hands the reply to QuotesCallback.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import java.util.TimerTask;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AccountRequest;

final class ResumeQuotesTask extends TimerTask
{
    final ContractQuotesFragment owner;

    ResumeQuotesTask(ContractQuotesFragment contractQuotesFragment)
    {
        super();
        owner = contractQuotesFragment;
    }

    @Override
    public final void run()
    {
        // A fresh response on each run for the callback to parse into.
        owner.quotesResponse = new AccountRequest();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", owner.contractId);
        params.put("sTime", "0900");
        params.put("type", "0");
        ApiClient.postWithLoading(owner.activity, ContractQuotesFragment.quotesUrl, params, new QuotesCallback(owner));
    }
}
