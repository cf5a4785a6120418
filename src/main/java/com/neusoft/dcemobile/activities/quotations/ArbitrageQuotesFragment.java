/*
 * Shows a sortable quote table of contracts for the variety picked in the host activity's menu,
 * and reloads it periodically. A java.util.Timer fires ArbitrageRefreshTask, which sends a message
 * to refreshHandler. Its handleMessage calls loadContracts, which posts a request whose
 * ArbitrageQuotesCallback rewrites contracts and notifies adapter. The package-private fields are
 * the shared state that callback reads and writes. The timer is scheduled in onCreateView,
 * cancelled in onPause and rebuilt in onResume only after it was cancelled.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.adapter.SortableQuoteTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.QuoteResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public final class ArbitrageQuotesFragment extends HandlerFragment {
	private View rootView;
	private BaseFragmentActivity hostActivity;
	ArrayList contracts;
	SortableQuoteTableAdapter adapter;
	TableFixHeaders table;
	String[] headTexts;
	int[] headWidths;
	private LinearLayout emptyLayout;
	/** 请求合约列表地址 */
	private static String contractListUrl = "getContractList.do";
	QuoteResponse contractModel;
	BaseFragmentActivity activity;
	int displayMode;
	/**
	 * Sort column and direction, sent as orderbyName and orderType with every request. The
	 * defaults are used until something assigns new values.
	 */
	public String sortField = "contractId", sortOrder = "0";
	boolean hasLoaded;
	/**
	 * Set in onDestroy; ArbitrageQuotesCallback checks it before touching the views.
	 */
	boolean destroyed;
	private Timer refreshTimer;
	private TimerTask refreshTask;
	/**
	 * Created when the fragment is constructed, so it handles messages on that thread's Looper.
	 * Timer ticks from the Timer thread reach loadContracts through it.
	 */
	Handler refreshHandler = new ContractRefreshHandler(this);

	/**
	 * Creates a fresh Timer and task but does not schedule them, so callers schedule right after.
	 * A cancelled Timer cannot be reused, which is why a new one is built each time.
	 */
	private void startRefreshTimer() {
		refreshTimer = new Timer();
		refreshTask = new ArbitrageRefreshTask(this);
	}

	public final void loadContracts() {
		RequestParams params = new RequestParams();
		// The menu index selects the variety from the activity's items. With no items, no request
		// is sent and the activity is told to bind its views at once.
		int position = hostActivity.getMenuId();
		ArrayList<Variety> memberList = hostActivity.items;
		if (null == memberList || memberList.isEmpty()) {
			hostActivity.onBindViews();
		} else {
			String memberId = memberList.get(position).getVarietyId();
			params.put("type", "1");
			params.put("appId", DceMobileApplication.appId);
			params.put("orderbyName", sortField);
			params.put("orderType", sortOrder);
			params.put("varietyId", memberId);
			params.put("accType", activity.getActionText());
			ApiClient.postWithLoading(this.getActivity(), contractListUrl,
					params,
					new ArbitrageQuotesCallback(this));
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// Rotation is possible because onCreateView requests sensor orientation. Landscape and
		// portrait each notify the activity through a different hook.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			activity.onBackPressedHook();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			activity.onNetworkChanged();
		}
		if (adapter != null) {
			table.setAdapter(adapter);
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		hostActivity = (BaseFragmentActivity) this.getActivity();
		this.getActivity().setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		rootView = inflater.inflate(R.layout.table_contract_scan, null);
		activity = (BaseFragmentActivity) this.getActivity();
		headTexts = activity.getResources().getStringArray(
				R.array.qas_head_txt);
		headWidths = activity.getResources().getIntArray(
				R.array.qas_head_width);// 列头宽度
		table = (TableFixHeaders) rootView.findViewById(R.id.table);
		displayMode = activity.getLayoutId();
		contracts = new ArrayList();
		contractModel = new QuoteResponse();
		contracts = new ArrayList();
		adapter = new SortableQuoteTableAdapter(ArbitrageQuotesFragment.this, activity,
				headTexts, contracts, headWidths, displayMode);
		table.setAdapter(adapter);
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.contract_empty_lyout);

		startRefreshTimer();
		// The first tick comes 100 ms after creation, then every refreshInterval milliseconds.
		// With an interval of 5000 ms, requests go out at 0.1 s, 5.1 s, 10.1 s and so on.
		refreshTimer.schedule(refreshTask, 100,
				DceMobileApplication.refreshInterval);	
		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Lets callbacks that arrive later skip their view updates.
		destroyed = true;
	}
	
	@Override
	public final void onPause() {
		super.onPause();
		// Stops reloads while the fragment is paused. Setting the fields to null is what tells
		// onResume it must rebuild the timer.
		refreshTimer.cancel();
		refreshTimer.purge();
		refreshTimer = null;
		refreshTask = null;
	}
	
	@Override
	public final void onResume() {
		super.onResume();
		// On the first onResume after onCreateView the timer already exists, so this check avoids
		// scheduling a second one.
		if(refreshTimer==null) {
			startRefreshTimer();
			refreshTimer.schedule(refreshTask, 100,
					DceMobileApplication.refreshInterval);				
		}
	}
}
