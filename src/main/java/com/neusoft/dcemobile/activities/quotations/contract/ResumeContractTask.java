/*
 * Timer task created by the fragment's onResume when page 0 polling was stopped. Each run requests
 * the contract snapshot with the same parameters as ContractPollTask and routes the reply to
 * RelatedContractCallback.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import java.util.TimerTask;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.MarketSnapshotListResponse;

final class ResumeContractTask extends TimerTask
{
    final ContractQuotesFragment owner;

    ResumeContractTask(ContractQuotesFragment contractQuotesFragment)
    {
        super();
        owner = contractQuotesFragment;
    }

    @Override
    public final void run()
    {

        // A new response object on each run, filled by the callback.
        owner.contractListResponse = new MarketSnapshotListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractIds", owner.contractId);
        params.put("accType", "0");
        params.put("type", "0");
        ApiClient.postWithLoading(owner.activity, ContractQuotesFragment.contractUrl, params, new RelatedContractCallback(owner));

    }
}
