/*
 * Fragment that shows the details of one futures contract. onCreateView binds eight text views
 * from the contract_info layout. onActivityCreated then posts a getFtrContract.do request with a
 * loading indicator, using the app id and the host activity's title text as the contract id. The
 * reply goes to a QuoteRefreshCallback that holds this fragment. The static showContractInfo
 * copies the fields of contractInfo into the views, so it needs both the views and the model in
 * place first.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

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

public final class ContractInfoFragment extends HandlerFragment {
	
	/**
	 * Host activity, cast from getActivity() in onCreateView, so the host must be a
	 * FuturesSimulateActivity; its title text supplies the contract id for the request.
	 */
	FuturesSimulateActivity activity;
	
	TextView pzView;
	TextView nameView;
	TextView exchangeCodeView;
	TextView tradeUnitView;
	TextView minChangeView;
	TextView openDateView;
	TextView lastTradeDayView;
	TextView lastDeliveryView;
	
	/**
	 * Set to a fresh empty model in onActivityCreated before the request is sent; showContractInfo
	 * dereferences it, so it must be non-null by then.
	 */
	ContractInfoModel contractInfo;
	
	private String apiPath = "getFtrContract.do";
	
	Handler handler6 = new RefreshHandler(this);
	
	/**
	 * Copies each contractInfo getter into its matching view: variety code and name, contract
	 * code, trading unit, minimum price change and the three dates. It needs onCreateView to have
	 * bound all eight views and contractInfo to be non-null, or it throws NullPointerException.
	 */
	static void showContractInfo(ContractInfoFragment fragment) {
		fragment.pzView.setText(fragment.contractInfo.getVarietyCode());
		fragment.nameView.setText(fragment.contractInfo.getVarietyName());
		fragment.exchangeCodeView.setText(fragment.contractInfo.getContractCode());
		fragment.tradeUnitView.setText(fragment.contractInfo.getTradingUnit());
		fragment.minChangeView.setText(fragment.contractInfo.getMinPriceChange());
		fragment.openDateView.setText(fragment.contractInfo.getStartTradeDate());
		fragment.lastTradeDayView.setText(fragment.contractInfo.getEndTradeDate());
		fragment.lastDeliveryView.setText(fragment.contractInfo.getLastDeliveryDate());
	}
	
	public final void onActivityCreated(Bundle bundle) {
		super.onActivityCreated(bundle);
		contractInfo = new ContractInfoModel();
		
		RequestParams param = new RequestParams();
		param.put("appId", DceMobileApplication.appId);
		// The contract id is read from the activity's title text, so the title must already hold
		// the contract id when this fragment's activity is created.
		param.put("contractId", activity.getTitleText());
		ApiClient.postWithLoading(activity, apiPath, param, new QuoteRefreshCallback(this));
	}

	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		activity = (FuturesSimulateActivity) getActivity();
		// Locks the host activity to portrait and hides its search button as part of building this
		// view.
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		activity.hideSearchButton();
		
		// Inflated with no parent, so the container's layout parameters are not applied to the
		// root view.
		final View view = layoutinflater.inflate(R.layout.contract_info, null);
		
		pzView = (TextView)view.findViewById(R.id.pz);
		nameView = (TextView)view.findViewById(R.id.pzmc);
		exchangeCodeView = (TextView)view.findViewById(R.id.hydm);
		tradeUnitView = (TextView)view.findViewById(R.id.jydw);
		minChangeView = (TextView)view.findViewById(R.id.zxbdjg);
		openDateView = (TextView)view.findViewById(R.id.ksjyr);
		lastTradeDayView = (TextView)view.findViewById(R.id.zhjyr);
		lastDeliveryView = (TextView)view.findViewById(R.id.zhjgr);
		return view;
	}
}
