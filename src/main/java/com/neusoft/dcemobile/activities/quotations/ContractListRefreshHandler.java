/*
 * Turns any message into one refresh round for ContractListFragment: it reloads the contract list
 * and, for account type "0", requests the volume and turnover totals.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.os.Handler;
import android.os.Message;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;

final class ContractListRefreshHandler extends Handler {
    final ContractListFragment fragment;

    ContractListRefreshHandler(ContractListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // The message content is ignored, so every message triggers the same requests.
        fragment.loadContracts();
        if ("0".equals(fragment.accountType)) {
            RequestParams params = new RequestParams();
            params.put("appId", DceMobileApplication.appId);
            ApiClient.postWithLoading(fragment.activity, ContractListFragment.totalValueUrl, params, new TotalValueCallback(fragment));
        }
    }
}
