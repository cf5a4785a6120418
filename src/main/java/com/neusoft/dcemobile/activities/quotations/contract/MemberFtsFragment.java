/*
 * Shows a fixed-header table of member records for the contract held by ContractActivity.
 * onCreateView loads headers and widths from resources, creates the response holder, and posts the
 * app id and contract number. MemberFtsCallback parses the reply into items and sets a new adapter
 * on the table. No destroyed flag is kept here, so the callback updates the table whenever the
 * reply arrives.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.adapter.MemberFtsTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.DeliveryInfoResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

public final class MemberFtsFragment extends HandlerFragment {

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (ContractActivity)getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View rootView = inflater.inflate(R.layout.table, null);
        headers = activity.getResources().getStringArray(R.array.qcm_head_txt);
        widths = activity.getResources().getIntArray(R.array.qcm_head_width);
        table = (TableFixHeaders)rootView.findViewById(R.id.table);
        response = new DeliveryInfoResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", activity.contractNO);
        // Uses plain post, which takes no activity, rather than postWithLoading as the other table
        // fragments do.
        ApiClient.post(apiPath, params, new MemberFtsCallback(this));
        return rootView;
    }

    ContractActivity activity;
    TableFixHeaders table;
    MemberFtsTableAdapter tableAdapter;
    private String apiPath = "getMemberFtsReqList.do";
    /**
     * Starts empty so items is not null before the reply, which replaces the list.
     */
    ArrayList items = new ArrayList();
    DeliveryInfoResponse response;
    String[] headers;
    int widths[];
}
