/*
 * Shows the deal list for the contract named by the hosting FuturesSimulateActivity's title. On
 * view creation it locks portrait, hides the search button, inflates the layout and grays the
 * three header texts. It then posts the request with a fresh TradeHistory parser. TurnCashCallback
 * later fills list and adapter and checks destroyed before touching views.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.TurnCashAdapter;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.TradeHistory;

import java.util.ArrayList;

public final class TurnCashFragment extends HandlerFragment {
    private static String listPath = "getFtsDealList.do";
    /**
     * Stays null until TurnCashCallback sets it from the parser.
     */
    ArrayList list;
    TurnCashAdapter adapter;
    ListView listView;
    /**
     * Created before the request is posted, because the callback parses into this field.
     */
    TradeHistory parser;
    /**
     * Set in onDestroy and read by TurnCashCallback to ignore late responses.
     */
    boolean destroyed;
    private TextView titleText;
    private TextView titleText1;
    private TextView titleText2;
    private View rootView;
    FuturesSimulateActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Cast from getActivity(), so the host must be FuturesSimulateActivity or a
        // ClassCastException is thrown.
        this.activity = ((FuturesSimulateActivity) getActivity());
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.activity.hideSearchButton();
        this.rootView = inflater.inflate(R.layout.quotation_futures_turn_cash, null);
        this.listView = ((ListView) this.rootView.findViewById(R.id.quotation_futures_turn_cash_list));
        this.titleText = ((TextView) this.rootView.findViewById(R.id.qftc_title_txt));
        this.titleText1 = ((TextView) this.rootView.findViewById(R.id.qftc_title_txt1));
        this.titleText2 = ((TextView) this.rootView.findViewById(R.id.qftc_title_txt2));

        // All three header cells get the same gray background.
        this.titleText.setBackgroundColor(this.activity.getResources().getColor(R.color.h_title_gray));
        this.titleText1.setBackgroundColor(this.activity.getResources().getColor(R.color.h_title_gray));
        this.titleText2.setBackgroundColor(this.activity.getResources().getColor(R.color.h_title_gray));
        this.parser = new TradeHistory();
        final RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        // The contract id sent is the activity's title field, the same source
        // DeliveryMatchFragment uses.
        params.put("contractId", this.activity.title);
        ApiClient.postWithLoading(this.activity, listPath, params, new TurnCashCallback(this));
        return this.rootView;
    }

	@Override
	public final void onDestroy() {
		super.onDestroy();
		this.destroyed = true;
	}

}
