/*
 * Timer task started by ContractGestureListener on return to the time-line page. Each run posts a
 * quotes-list request for the contract and lets QuotesCallback refresh the time view.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import java.util.TimerTask;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AccountRequest;

final class GestureQuotesTask extends TimerTask
{
    final ContractGestureListener gestureListener;

    GestureQuotesTask(ContractGestureListener contractGestureListener)
    {
        super();
        gestureListener = contractGestureListener;
    }

    @Override
    public final void run()
    {

        // A new response object on each run, since QuotesCallback parses into whatever this field
        // holds when the reply arrives; sTime and type are fixed values.
        gestureListener.owner.quotesResponse = new AccountRequest();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", gestureListener.owner.contractId);
        params.put("sTime", "0900");
        params.put("type", "0");
        ApiClient.postWithLoading(gestureListener.owner.activity, ContractQuotesFragment.quotesUrl, params, new QuotesCallback(gestureListener.owner));

    }
}
