/*
 * Lists deals for the current contract. onCreateView locks portrait, hides the search buttons,
 * inflates the list with three gray column headers, creates an empty TradeHistory and posts
 * contractNO to getFtsDealList.do with a loading indicator. FuturesTurnCashCallback fills the list
 * from the reply, and onDestroy sets destroyed so a reply arriving later is ignored.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.adapter.TurnCashAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.TradeHistory;
import com.neusoft.dcemobile.api.request.RequestParams;

import java.util.ArrayList;

public final class FuturesTurnCashFragment extends HandlerFragment {
    private static String futuresDealPath = "getFtsDealList.do";

    ContractActivity activity;

    private View rootView;
    ListView listView;
    private TextView titleLeft;
    private TextView titleMiddle;
    private TextView titleRight;
    /**
     * Trades read from dataModel after each successful reply; the adapter is built over this list.
     */
    ArrayList items;
    TurnCashAdapter adapter;
    /**
     * Set only in onDestroy and read by the callback before any UI work.
     */
    boolean destroyed;
    TradeHistory dataModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        activity = (ContractActivity) getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.hideSearchButtons();
        rootView = inflater.inflate(R.layout.quotation_futures_turn_cash, null);
        listView = ((ListView) rootView.findViewById(R.id.quotation_futures_turn_cash_list));
        titleLeft = ((TextView) rootView.findViewById(R.id.qftc_title_txt));
        titleMiddle = ((TextView) rootView.findViewById(R.id.qftc_title_txt1));
        titleRight = ((TextView) rootView.findViewById(R.id.qftc_title_txt2));
        titleLeft.setBackgroundColor(activity.getResources().getColor(R.color.h_title_gray));
        titleMiddle.setBackgroundColor(activity.getResources().getColor(R.color.h_title_gray));
        titleRight.setBackgroundColor(activity.getResources().getColor(R.color.h_title_gray));
        // Created before the request is posted, so the callback has a model to parse into.
        dataModel = new TradeHistory();

        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", activity.contractNO);
        // The request is sent from onCreateView, so each time the view is recreated a new request
        // goes out.
        ApiClient.postWithLoading(activity, futuresDealPath, params, new FuturesTurnCashCallback(this));

        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
}
