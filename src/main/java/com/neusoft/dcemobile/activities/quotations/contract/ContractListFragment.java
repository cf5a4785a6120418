/*
 * Shows a fixed-header table of contracts related to the contract held by ContractActivity.
 * onCreateView loads the column headers and widths from resources, prepares an empty response and
 * item list, and posts one request with the app id and contract number. ContractListCallback then
 * reads and writes this fragment's package-visible fields to fill the table.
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
import com.neusoft.dcemobile.adapter.ReportTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.ArbiContractResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

public final class ContractListFragment extends HandlerFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (ContractActivity)getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.table, null);
        headers = activity.getResources().getStringArray(R.array.qacd_head_txt);
        widths = activity.getResources().getIntArray(R.array.qacd_head_width);
        table = (TableFixHeaders)rootView.findViewById(R.id.table);
        response = new ArbiContractResponse();
        items = new ArrayList();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", activity.contractNO);
        // The callback keeps a reference to this fragment, so the table, headers, widths and
        // response must be set up before this post.
        ApiClient.postWithLoading(activity, listPath, params, new ContractListCallback(this));
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Read by ContractListCallback so that a reply arriving after destruction neither touches
        // the table nor shows a dialog.
        destroyed = true;
    }

    private static String listPath = "getFtrArbiContractList.do";
    ContractActivity activity;
    TableFixHeaders table;
    private View rootView;
    ReportTableAdapter adapter;
    ArbiContractResponse response;
    ArrayList items;
    String headers[];
    int widths[];
    boolean loaded;
    boolean destroyed;
}
