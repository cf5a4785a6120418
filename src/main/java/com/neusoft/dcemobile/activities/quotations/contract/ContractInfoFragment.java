/*
 * Shows eight fields of one contract. onCreateView runs first: it caches the ContractActivity,
 * locks portrait, hides the search buttons and binds the text views. onActivityCreated then posts
 * contractNO to getFtrContract.do with a loading indicator. ContractInfoCallback parses the reply
 * and signals infoHandler, which writes the model into the views.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.market.quota.ContractInfoModel;
import com.neusoft.dcemobile.api.request.RequestParams;

/**
 * 合约信息Fragment
 * 
 * 
 */
public final class ContractInfoFragment extends HandlerFragment {
	/**
	 * 页面对象
	 */
	ContractActivity activity;
	/**
	 * 合约信息
	 */
	ContractInfoModel contractInfo;
	/** 合约信息接口地址 */
	private String contractInfoPath = "getFtrContract.do";
	/**
	 * Each view is found by id in contract_info and filled from the matching ContractInfoModel
	 * getter.
	 */
	TextView varietyCode;
	TextView varietyName;
	TextView contractCode;
	TextView tradingUnit;
	TextView minPriceChange;
	TextView startTradeDate;
	TextView endTradeDate;
	TextView lastDeliveryDate;
	/** 更新加载合约信息-根据infoHandler发出通知 */
	Handler infoHandler = new ContractInfoHandler(this);

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The model is created before the request is sent, so onSuccess always has an object to
		// parse into.
		contractInfo = new ContractInfoModel();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("contractId", activity.contractNO);
		ApiClient.postWithLoading(activity, contractInfoPath, params, new ContractInfoCallback(this));

	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = (ContractActivity) getActivity();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// Runs after onIndexSelected has shown the buttons for index 1, so this page ends with
		// them hidden.
		activity.hideSearchButtons();
		View view = inflater.inflate(R.layout.contract_info, null);
		varietyCode = (TextView) view.findViewById(R.id.pz);
		varietyName = (TextView) view.findViewById(R.id.pzmc);
		contractCode = (TextView) view.findViewById(R.id.hydm);
		tradingUnit = (TextView) view.findViewById(R.id.jydw);
		minPriceChange = (TextView) view.findViewById(R.id.zxbdjg);
		startTradeDate = (TextView) view.findViewById(R.id.ksjyr);
		endTradeDate = (TextView) view.findViewById(R.id.zhjyr);
		lastDeliveryDate = (TextView) view.findViewById(R.id.zhjgr);
		return view;
	}
}
