/*
 * Fragment that lists open positions in a fixed-header table, with a text view shown instead when
 * there is nothing to list or the request fails. onCreateView wires the views and resources and
 * reads the contract type. onActivityCreated runs after it and calls loadOpenInterest.
 * PositionQueryCallback parses the reply and sends message 0 to handler4, and
 * PositionFragmentHandler then builds the adapter, passing handler4 into it as well.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.adapter.PositionTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.PositionListResponse;
import com.neusoft.dcemobile.api.response.AckResponse;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

public final class PositionFragment extends HandlerFragment {
    public PositionFragment() {
        openInterestUrl = "getOpenInterestInfo.do";
        execUrl = "optExec.do";
        positions = new ArrayList();
        // Created in the constructor, so it binds to the Looper of the thread that constructs the
        // fragment.
        handler4 = new PositionFragmentHandler(this);
    }

    final void loadOpenInterest() {
        // A new response object for each load, so a reply never parses into data left from an
        // earlier load. PositionOrderCallback also calls this method to refresh after an exercise.
        openInterestData = new PositionListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("deviceNumber", DceMobileApplication.deviceNumber);
        // contractType is set in onCreateView and is still null before that runs.
        params.put("type", contractType);
        ApiClient.postWithLoading(activity, openInterestUrl, params, new PositionQueryCallback(this));
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		loadOpenInterest();
	}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseFragmentActivity) getActivity();
        resources = activity.getResources();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View rootView = inflater.inflate(R.layout.table_with_no_data, null);
        noDataView = (TextView) rootView.findViewById(R.id.noData);
        headers = activity.getResources().getStringArray(R.array.fs_chicang_head_txt);
        widths = activity.getResources().getIntArray(R.array.fs_chicang_head_width);
        table = (TableFixHeaders) rootView.findViewById(R.id.table);
        // After the views are found, the activity reinitialises its listeners and receives the
        // fs_cc string through onMessageReceived.
        activity.onInitListeners();
        activity.onMessageReceived(resources.getString(R.string.fs_cc));
        // The activity's action text is the type sent with every open interest request from this
        // fragment.
        contractType = activity.getActionText();
		return rootView;
	}

    TableFixHeaders table;
    PositionTableAdapter adapter;
    ArrayList positions;
    TextView noDataView;
    /**
     * Replaced by the handler before each exercise request, and filled by PositionOrderCallback.
     */
    AckResponse execResult;
    PositionListResponse openInterestData;
    private String openInterestUrl;
    String execUrl;
    BaseFragmentActivity activity;
    int[] widths;
    String[] headers;
    private String contractType;
    Resources resources;
    Handler handler4;
}
