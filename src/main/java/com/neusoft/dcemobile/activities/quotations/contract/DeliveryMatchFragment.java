/*
 * Shows the delivery matches of one contract in a table with fixed headers. onCreateView locks
 * portrait orientation, loads header texts and column widths from array resources, and posts the
 * application id and contract number. DeliveryMatchCallback parses the reply and builds the
 * adapter from these fields. The destroyed flag keeps the callback from touching views after
 * onDestroy.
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
import com.neusoft.dcemobile.adapter.DeliveryMatchAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.MatchResponse;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

public final class DeliveryMatchFragment extends HandlerFragment
{
	ContractActivity activity;

	/**
	 * 主布局
	 */
	private View rootView;

	/**
	 * 交割配对数据
	 */
	MatchResponse deliveryMatchParser;

	/**
	 * 数据列表
	 */
	ArrayList items;

	/**
	 * 表格控件
	 */
	TableFixHeaders tableView;

	/**
	 * 适配器
	 */
	DeliveryMatchAdapter adapter;

	/**
	 * 表头
	 */
	String[] headers;

	/**
	 * Column widths read from a parallel resource array and passed with headers to the adapter.
	 */
	int[] headerWidths;

	boolean destroyed;

	/**
	 * 交割配对
	 */
	private static String deliveryMatchPath = "getDeliveryMatchList.do";

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		activity = (ContractActivity) getActivity();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		rootView = inflater.inflate(R.layout.table, null);
		items = new ArrayList();

		deliveryMatchParser = new MatchResponse();
		headers = activity.getResources().getStringArray(R.array.qdpa_head_txt);
		headerWidths = activity.getResources().getIntArray(R.array.qdpa_head_width);

		tableView = (TableFixHeaders) rootView.findViewById(R.id.table);

		// 查询交割配对
		final RequestParams params = new RequestParams();
		final String appId = DceMobileApplication.appId;
		params.put("appId", appId);
		params.put("contractId", activity.contractNO);
		// The table stays empty until the callback sets the adapter.
		ApiClient.postWithLoading(activity, deliveryMatchPath, params, new DeliveryMatchCallback(this));
		return rootView;
	}

	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		// Checked by the callback before it shows messages or sets the adapter.
		destroyed = true;
	}
}
