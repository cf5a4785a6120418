/*
 * Fragment that shows a fixed-header table of contracts for the activity's current title.
 * onCreateView locks the screen to portrait, reads column headers and widths from resources, and
 * resets the model and the list. It then posts the request, and ContractListCallback fills the
 * table from the reply. The callback reads and writes the package-private fields below, and
 * destroyed tells it to stop touching the UI.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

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
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.ArbiContractResponse;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

public final class ContractListFragment extends HandlerFragment {
    public ContractListFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the host to be FuturesSimulateActivity, and its title is sent below as
        // the contractId.
        activity = (FuturesSimulateActivity) getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.table, null);
        headers = activity.getResources().getStringArray(R.array.qacd_head_txt);
        widths = activity.getResources().getIntArray(R.array.qacd_head_width);
        table = (TableFixHeaders) rootView.findViewById(R.id.table);
        model = new ArbiContractResponse();
        contracts = new ArrayList();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", activity.title);
        ApiClient.postWithLoading(activity, contractListUrl, params, new ContractListCallback(this));
		return rootView;
	}

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Set after super.onDestroy. The callback checks it, so a late reply shows no dialog and
        // leaves the table alone.
        destroyed = true;
	}

    FuturesSimulateActivity activity;
    TableFixHeaders table;
    ReportTableAdapter adapter;
    ArbiContractResponse model;
    ArrayList contracts;
    int widths[];
    private static String contractListUrl = "getFtrArbiContractList.do";
    String headers[];
    private View rootView;
    /**
     * True once the layout toast has been shown for a non-empty list; it is never reset.
     */
    boolean loaded;
    boolean destroyed;
}
