/*
 * Shows the delivery-match table for the contract named by the hosting FuturesSimulateActivity's
 * title. On view creation it locks the screen to portrait, inflates the table layout, and reads
 * the column headers and widths from resources. It then posts the list request.
 * DeliveryMatchCallback reads the package-private fields set here and replaces list and adapter
 * when the response comes.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.DeliveryMatchAdapter;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.MatchResponse;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

public final class DeliveryMatchFragment extends HandlerFragment {
    private static String matchListPath = "getDeliveryMatchList.do";
    ArrayList list;
    DeliveryMatchAdapter adapter;
    MatchResponse parser;
    /**
     * Set in onDestroy and read by DeliveryMatchCallback, which ignores responses for a destroyed
     * fragment.
     */
    boolean destroyed;
    private View rootView;
    /**
     * Cast from getActivity(), so the fragment must be hosted by FuturesSimulateActivity or a
     * ClassCastException is thrown.
     */
    FuturesSimulateActivity activity;
    TableFixHeaders table;
    String[] headers;
    int[] widths;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        this.activity = ((FuturesSimulateActivity) getActivity());
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.rootView = inflater.inflate(R.layout.table, null);

        // Headers and widths are loaded before the request is posted because the callback passes
        // them straight to DeliveryMatchAdapter.
        this.headers = this.activity.getResources().getStringArray(R.array.qdpa_head_txt);
        this.widths = this.activity.getResources().getIntArray(R.array.qdpa_head_width);
        this.table = ((TableFixHeaders) this.rootView.findViewById(R.id.table));

        // Starts as an empty list so the field is non-null until the response replaces it.
        this.list = new ArrayList();
        this.parser = new MatchResponse();
        final RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        // The contract id sent is the activity's title field.
        params.put("contractId", this.activity.title);
        ApiClient.postWithLoading(this.activity, matchListPath, params, new DeliveryMatchCallback(this));
        return this.rootView;
    }

	@Override
	public final void onDestroy() {
		super.onDestroy();
		this.destroyed = true;
	}

}
