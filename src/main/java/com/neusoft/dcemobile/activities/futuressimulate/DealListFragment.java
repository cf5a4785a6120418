/*
 * Shows the trade-record table tab. onCreateView binds the host activity, locks portrait, inflates
 * a table layout with a no-data label, and loads the column titles and widths from resources.
 * onActivityCreated then posts the record query with a loading indicator to a RecordSearchCallback
 * that holds this fragment. Fields such as dataRequest, table, rows and handler2 are
 * package-visible, and handler2 is a ContractUpdateHandler bound to this fragment. The fragment
 * lifecycle runs onCreateView before onActivityCreated, which matters because the request reads
 * activity.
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
import com.neusoft.dcemobile.adapter.QuotationTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.TradeRecordListResponse;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

/**
 * 主活动"成交"标签页
 * 
 * 
 */
public final class DealListFragment extends HandlerFragment {
	
	Resources resources;
	String[] headTitles;
	int[] headWidths;
	TextView noDataText;		
	TableFixHeaders table;
	QuotationTableAdapter adapter;
	private String matchInfoUrl = "getMatchInfo.do";
	ArrayList rows;

	Handler handler2 = new ContractUpdateHandler(this);
	TradeRecordListResponse dataRequest;
	BaseFragmentActivity activity;

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// A new response object replaces the old one each time the activity is created, before the
		// request goes out.
		dataRequest = new TradeRecordListResponse();
		RequestParams requestParams = new RequestParams();
		requestParams.put("appId", DceMobileApplication.appId);
		requestParams.put("deviceNumber", DceMobileApplication.deviceNumber);
		// type is the host's getActionText value; in StraddleOrderActivity that is the account
		// type taken from its intent.
		requestParams.put("type", activity.getActionText());
		ApiClient.postWithLoading(activity, matchInfoUrl,
				requestParams, new RecordSearchCallback(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The cast throws ClassCastException if the host activity does not extend
		// BaseFragmentActivity.
		activity = (BaseFragmentActivity) getActivity();
		resources = activity.getResources();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		// Inflated with a null parent, so the root's XML layout params are not resolved against
		// container.
		View dealListView = inflater.inflate(
				R.layout.table_with_no_data, null);
		noDataText = (TextView) dealListView.findViewById(R.id.noData);
		headTitles = resources.getStringArray(R.array.fs_chengjiao_head_txt);
		headWidths = resources.getIntArray(R.array.fs_chengjiao_head_width);
		
		table = (TableFixHeaders) dealListView.findViewById(R.id.table);

		// Both calls to the host run each time this view is built, and the second passes this
		// tab's title string.
		activity.onInitListeners();
		activity.onMessageReceived(resources
				.getString(R.string.fs_cj));
		return dealListView;
	}
}
