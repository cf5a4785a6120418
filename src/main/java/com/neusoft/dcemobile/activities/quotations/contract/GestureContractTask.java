/*
 * Timer task started by ContractGestureListener when the flipper returns to the time-line page.
 * Each run requests the contract snapshot and passes the reply to RelatedContractCallback,
 * reaching the fragment through the listener's owner.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import java.util.TimerTask;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.MarketSnapshotListResponse;

final class GestureContractTask extends TimerTask
{
    final ContractGestureListener gestureListener;

    GestureContractTask(ContractGestureListener contractGestureListener)
    {
        super();
        gestureListener = contractGestureListener;
    }

    @Override
    public final void run()
    {
        // Replaced on every run because the callback parses into the field's current value.
        gestureListener.owner.contractListResponse = new MarketSnapshotListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractIds", gestureListener.owner.contractId);
        params.put("accType", "0");
        params.put("type", "0");
        ApiClient.postWithLoading(gestureListener.owner.activity, ContractQuotesFragment.contractUrl, params, new RelatedContractCallback(gestureListener.owner));
    }
}
