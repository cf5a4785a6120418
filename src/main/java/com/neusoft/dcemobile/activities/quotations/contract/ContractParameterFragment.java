/*
 * Shows the trading parameters of one contract as a fixed grid of 27 text views. onCreateView
 * locks portrait orientation, hides the activity's search buttons, binds the views and posts the
 * application id with the contract number. ContractParameterCallback parses the reply into
 * contractParser and contractData, then calls bindParameters and reveals the scroll view. The
 * destroyed flag tells the callback whether the views are still live.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.QuotaInfo;
import com.neusoft.dcemobile.net.quota.QuotaResponse;

public final class ContractParameterFragment extends HandlerFragment
{
	/**
	 * Hosting activity, cast in onCreateView; it supplies the contract number and the hooks the
	 * callback calls.
	 */
	ContractActivity activity;
	
	/**
	 * Set in onDestroy and checked by ContractParameterCallback before it touches any view.
	 */
	boolean destroyed;
	
	/**
	 * Parser for the single request; the callback reads its error code and quota object.
	 */
	QuotaResponse contractParser;
	
	private View rootView;
	
	/**
	 * Parsed quota of the contract; bindParameters reads it without a null check, so it must be
	 * set by a successful reply first.
	 */
	QuotaInfo contractData;
	
	/**
	 * Made visible by the callback only after bindParameters has filled the fields.
	 */
	ScrollView scrollView;
	
	/**
	 * Filled in order by bindParameters; the first shows the contract number and the rest show
	 * quota values.
	 */
	TextView paramText1;
	TextView paramText2;
	TextView paramText3;
	TextView paramText4;
	TextView paramText5;
	TextView paramText6;
	TextView paramText7;
	TextView paramText8;
	TextView paramText9;
	TextView paramText10;
	TextView paramText11;
	TextView paramText12;
	TextView paramText13;
	TextView paramText14;
	TextView paramText15;
	TextView paramText16;
	TextView paramText17;
	TextView paramText18;
	TextView paramText19;
	TextView paramText20;
	TextView paramText21;
	TextView paramText22;
	TextView paramText23;
	TextView paramText24;
	TextView paramText25;
	TextView paramText26;
	TextView paramText27;
	
	/**
	 * Relative endpoint passed to ApiClient.postWithLoading.
	 */
	private static String contractParameterPath="getContractPara.do";
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (ContractActivity) getActivity();
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		activity.hideSearchButtons();
		// Inflated without a parent; the returned view is attached by the fragment framework.
		rootView = inflater.inflate(R.layout.contract_deal_parameter, null);
		scrollView = (ScrollView) rootView.findViewById(R.id.contract_deal_parmeter_content);
		paramText1 = (TextView) rootView.findViewById(R.id.cdp_txt1);
		paramText2 = (TextView) rootView.findViewById(R.id.cdp_txt2);
		paramText3 = (TextView) rootView.findViewById(R.id.cdp_txt3);
		paramText4 = (TextView) rootView.findViewById(R.id.cdp_txt4);
		paramText5 = (TextView) rootView.findViewById(R.id.cdp_txt5);
		paramText6 = (TextView) rootView.findViewById(R.id.cdp_txt6);
		paramText7 = (TextView) rootView.findViewById(R.id.cdp_txt7);
		paramText8 = (TextView) rootView.findViewById(R.id.cdp_txt8);
		paramText9 = (TextView) rootView.findViewById(R.id.cdp_txt9);
		paramText10 = (TextView) rootView.findViewById(R.id.cdp_txt10);
		paramText11 = (TextView) rootView.findViewById(R.id.cdp_txt11);
		paramText12 = (TextView) rootView.findViewById(R.id.cdp_txt12);
		paramText13 = (TextView) rootView.findViewById(R.id.cdp_txt13);
		paramText14 = (TextView) rootView.findViewById(R.id.cdp_txt14);
		paramText15 = (TextView) rootView.findViewById(R.id.cdp_txt15);
		paramText16 = (TextView) rootView.findViewById(R.id.cdp_txt16);
		paramText17 = (TextView) rootView.findViewById(R.id.cdp_txt17);
		paramText18 = (TextView) rootView.findViewById(R.id.cdp_txt18);
		paramText19 = (TextView) rootView.findViewById(R.id.cdp_txt19);
		paramText20 = (TextView) rootView.findViewById(R.id.cdp_txt20);
		paramText21 = (TextView) rootView.findViewById(R.id.cdp_txt21);
		paramText22 = (TextView) rootView.findViewById(R.id.cdp_txt22);
		paramText23 = (TextView) rootView.findViewById(R.id.cdp_txt23);
		paramText24 = (TextView) rootView.findViewById(R.id.cdp_txt24);
		paramText25 = (TextView) rootView.findViewById(R.id.cdp_txt25);
		paramText26 = (TextView) rootView.findViewById(R.id.cdp_txt26);
		paramText27 = (TextView) rootView.findViewById(R.id.cdp_txt27);
		
		// Created before the request is posted, so the callback always has a parser to fill.
		contractParser = new QuotaResponse();
		
		//请求参数
		final RequestParams params = new RequestParams();
		final String appId = DceMobileApplication.appId;
		params.put("appId", appId);
		// contractNO is read from the activity, so the activity must have set it before this view
		// is created.
		params.put("contractId", this.activity.contractNO);
		//查询参数
		ApiClient.postWithLoading(activity, contractParameterPath, params, new ContractParameterCallback(this));
		return rootView;
	}
	
	/**
	 * Static and called from the callback with the fragment as argument; copies each quota getter
	 * into its text view. It requires onCreateView to have bound the views and contractData to be
	 * non-null.
	 */
	static void bindParameters(ContractParameterFragment fragment){
		fragment.paramText1.setText(fragment.activity.contractNO);
		fragment.paramText2.setText(fragment.contractData.getSpecBuyRate());
		fragment.paramText3.setText(fragment.contractData.getSpecBuy());
		fragment.paramText4.setText(fragment.contractData.getRiseLimitRate());
		fragment.paramText5.setText(fragment.contractData.getRiseLimit());
		fragment.paramText6.setText(fragment.contractData.getFallLimit());
		fragment.paramText7.setText(fragment.contractData.getAgentTotBuyPosiQuota());
		fragment.paramText8.setText(fragment.contractData.getSelfTotBuyPosiQuota());
		fragment.paramText9.setText(fragment.contractData.getClientBuyPosiQuota());
		fragment.paramText10.setText(fragment.contractData.getFirstDate());
		fragment.paramText11.setText(fragment.contractData.getFirstRate());
		fragment.paramText12.setText(fragment.contractData.getSixthDate());
		fragment.paramText13.setText(fragment.contractData.getSixthRate());
		fragment.paramText14.setText(fragment.contractData.getEleventhDate());
		fragment.paramText15.setText(fragment.contractData.getEleventhRate());
		fragment.paramText16.setText(fragment.contractData.getSixteenthDate());
		fragment.paramText17.setText(fragment.contractData.getSixteenthRate());
		fragment.paramText18.setText(fragment.contractData.getFirstDate());
		fragment.paramText19.setText(fragment.contractData.getDeliveryRiseLimit());
		fragment.paramText20.setText(fragment.contractData.getFirstDate());
		fragment.paramText21.setText(fragment.contractData.getFirstAgentQuota());
		fragment.paramText22.setText(fragment.contractData.getFirstSelfQuota());
		fragment.paramText23.setText(fragment.contractData.getFirstClientQuota());
		fragment.paramText24.setText(fragment.contractData.getTenthDate());
		fragment.paramText25.setText(fragment.contractData.getTenthAgentQuota());
		fragment.paramText26.setText(fragment.contractData.getTenthSelfQuota());
		fragment.paramText27.setText(fragment.contractData.getTenthClientQuota());
		
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Set after super.onDestroy so pending callbacks skip their view work.
		destroyed = true;
	}
}
