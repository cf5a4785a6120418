/*
 * Shows the user's selected contracts as a fixed-header quote table that refreshes on a timer
 * while the fragment is resumed. onResume reads the selected contract ids from preferences. If
 * there are any, it schedules a RefreshTask, which messages RefreshHandler, which calls
 * loadContracts. loadContracts then posts the request whose ContractListCallback updates the
 * table. With no ids, the table is hidden and the empty layout is shown. onPause cancels the
 * timer. The adapter, contractList, contractInfo, destroyed and hasLoaded fields are shared with
 * the callback.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.adapter.QuoteTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.QuoteResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.uitls.PreferencesHelper;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我的合约页面。
 */
public final class ContractScanFragment extends HandlerFragment {

	private View rootView;

	private static String contractListUrl = "getSelectedContractList.do";

	private Timer refreshTimer;

	private TimerTask refreshTask;

	/**
	 * Sort column and direction, sent as orderbyName and orderType on every refresh; they are
	 * public, so a change applies from the next timer tick.
	 */
	public String orderByName = "contractId";

	public String orderType = "0";

	/**
	 * 选择合约的key
	 */
	private static String contractNoKey = "contract_no";

	private String contractIds;
	QuoteTableAdapter adapter;

	BaseFragmentActivity activity;

	TableFixHeaders table;

	ArrayList contractList;

	QuoteResponse contractInfo;

	/**
	 * Set in onDestroy and checked by ContractListCallback, so late replies don't touch the views.
	 */
	boolean destroyed;

	int varietyType;

	LinearLayout emptyLayout;

	boolean hasLoaded;

	/**
	 * Built with the no-argument Handler constructor during field initialisation, so messages run
	 * on the looper of the thread constructing the fragment rather than on the Timer thread.
	 */
	Handler refreshHandler = new RefreshHandler(this);

	String[] headerTitles;

	int[] headerWidths;

	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape calls onBackPressedHook and portrait calls onNetworkChanged on the activity;
		// any other orientation calls neither. The existing adapter is then set on the table
		// again.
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle sIS) {
		// 随传感器方向旋转
		getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		rootView = inflater.inflate(R.layout.table_contract_scan, null);
		activity = (BaseFragmentActivity) getActivity();
		headerTitles = activity.getResources().getStringArray(R.array.qcs_head_txt);
		// 替换第一列表头
		headerTitles[0] = activity.getResources().getString(R.string.zxhy);
		headerWidths = activity.getResources().getIntArray(R.array.qcs_head_width);
		table = (TableFixHeaders) rootView.findViewById(R.id.table);
		varietyType = activity.getLayoutId();
		emptyLayout = (LinearLayout) rootView.findViewById(R.id.contract_empty_lyout);
		// 初始化列表数据
		contractList = new ArrayList();
		// 获取解析实体
		contractInfo = new QuoteResponse();
		contractList = new ArrayList();
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// A cancelled java.util.Timer can't schedule again and a TimerTask can't be scheduled
		// twice, so both are dropped here and onResume builds new ones.
		refreshTimer.cancel();
		refreshTimer.purge();
		refreshTimer = null;
		refreshTask = null;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (refreshTimer == null) {
			// 定时刷新
			refreshTimer = new Timer();
			refreshTask = new RefreshTask(this);
		}
		// Read on every resume, so a selection changed elsewhere is used from the next refresh.
		contractIds = PreferencesHelper.getValue(activity, contractNoKey);
		if (!TextUtils.isEmpty(contractIds)) {
			table.setVisibility(View.VISIBLE);
			// First load after 100 ms, then every DceMobileApplication.refreshInterval
			// milliseconds until onPause.
			refreshTimer.schedule(
					refreshTask,
					100L,
					DceMobileApplication.refreshInterval);
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			activity.onBindViews();
			contractList.clear();
			table.setVisibility(View.GONE);
			if (adapter == null) {
				adapter = new QuoteTableAdapter(this, activity, headerTitles, contractList,
						headerWidths, varietyType);
				table.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}

	public void loadContracts() {
		// 查询获取附加参数
		RequestParams params = new RequestParams();
		// type repeats activity.getLayoutId(), the same value captured as varietyType in
		// onCreateView.
		params.put("type", String.valueOf(activity.getLayoutId()));
		params.put("appId", DceMobileApplication.appId);
		params.put("contractIds", contractIds);
		params.put("orderbyName", orderByName);
		params.put("orderType", orderType);
		params.put("accType", activity.getActionText());
		ApiClient.postWithLoading(getActivity(), contractListUrl, params, new ContractListCallback(
				this));
	}

}
