/*
 * Shows a fixed-header table of member entries for the variety chosen in the host
 * FuturesSimulateActivity. onCreateView inflates the table layout, loads column titles and widths
 * from resources, and posts a request carrying the app id and variety id, passing this fragment to
 * a MemberListCallback. bindTable then builds a MemberFtsTableAdapter from the fields onCreateView
 * filled in and attaches it to the table.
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
import com.neusoft.dcemobile.adapter.MemberFtsTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.DeliveryInfoResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

public final class MemberListFragment extends HandlerFragment {
    FuturesSimulateActivity activity;
    MemberFtsTableAdapter adapter;
    String[] headerTitles;
    int[] headerWidths;
    /**
     * Raw list created in the constructor, so it is never null when bindTable hands it to the
     * adapter.
     */
    ArrayList members;
    DeliveryInfoResponse memberStore;
    private String requestPath;
    TableFixHeaders table;
    private String varietyId;

    public MemberListFragment() {
        super();
        this.requestPath = "getMemberFtsReqList.do";
        this.members = new ArrayList();
    }

    /**
     * Reads activity, headerTitles, headerWidths and table, which are all set in onCreateView, so
     * calling it before then hits a null table at setAdapter.
     */
    static void bindTable(final MemberListFragment fragment) {
        fragment.adapter = new MemberFtsTableAdapter(fragment.activity, fragment.headerTitles,
                fragment.members, fragment.headerWidths);
        fragment.table.setAdapter(fragment.adapter);
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState) {
        // The cast requires the host to be a FuturesSimulateActivity; any other host throws
        // ClassCastException here.
        this.activity = ((FuturesSimulateActivity) this.getActivity());
        this.varietyId = this.activity.varietyId;
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View v = inflater.inflate(R.layout.table, null);
        this.headerTitles = this.activity.getResources().getStringArray(R.array.qcm_head_txt);
        this.headerWidths = this.activity.getResources().getIntArray(R.array.qcm_head_width);
        this.table = (TableFixHeaders) v.findViewById(R.id.table);
        this.memberStore = new DeliveryInfoResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("varietyId", this.varietyId);
        // The callback gets this fragment rather than the view, so it can reach the fragment's
        // fields once the response arrives.
        ApiClient.postWithLoading(this.activity, this.requestPath, params, new MemberListCallback
                (this));
        return v;
    }
}
