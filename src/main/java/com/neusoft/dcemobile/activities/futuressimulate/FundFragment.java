/*
 * Shows the account fund tab. onCreateView inflates a sixteen-row layout, keeps each row's value
 * TextView, takes the activity's title nav-menu button and announces the tab title.
 * onActivityCreated then wires that button to FundClickListener and posts the fund query with a
 * loading indicator. FundResponseCallback parses the reply into fundData and, in onFinish,
 * messages handler3; that FundHandler copies the sixteen fundData values into the row views.
 * navMenuButton and activity are set in onCreateView and read in onActivityCreated, so that order
 * must hold.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AccountDetailResponse;

/**
 * 主活动"资金"标签页
 * 
 * 
 */
public final class FundFragment extends HandlerFragment {
	
	/**
	 * Value cells of layout rows Row1Text1 to Row16Text1; FundHandler fills them in this order
	 * from fundData's getters.
	 */
	TextView row1Text;
	TextView row2Text;
	TextView row3Text;
	TextView row4Text;
	TextView row5Text;
	TextView row6Text;
	TextView row7Text;
	TextView row8Text;
	TextView row9Text;
	TextView row10Text;
	TextView row11Text;
	TextView row12Text;	
	TextView row13Text;
	TextView row14Text;
	TextView row15Text;
	TextView row16Text;
	
	/**
	 * Replaced before each request. FundResponseCallback parses into it and FundHandler reads from
	 * it.
	 */
	AccountDetailResponse fundData;
	private String fundUrl = "getMemberCap.do";

	BaseFragmentActivity activity;
	private Button navMenuButton;

	Handler handler3 = new FundHandler(this);	

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The button sits in the activity's title bar rather than this fragment's view, so its
		// listener is set again each time this fragment's activity is created.
		navMenuButton.setOnClickListener(new FundClickListener(this));
		fundData = new AccountDetailResponse();
		RequestParams requestParams = new RequestParams();
		requestParams.put("appId", DceMobileApplication.appId);
		requestParams.put("deviceNumber", DceMobileApplication.deviceNumber);
		requestParams.put("type", activity.getActionText());
		ApiClient.postWithLoading(activity, fundUrl,
				requestParams, new FundResponseCallback(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		activity = (BaseFragmentActivity) getActivity();	
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		

		View fundView = inflater.inflate(R.layout.fund, null);
		// Looked up on the activity, not on fundView, because the title bar is outside the
		// fragment's layout.
		navMenuButton = (Button) activity.findViewById(R.id.titleNavMenuBtn);		
		activity.onInitListeners();
		 
		row1Text=((TextView)fundView.findViewById(R.id.Row1Text1));
		row2Text=((TextView)fundView.findViewById(R.id.Row2Text1));
		row3Text=((TextView)fundView.findViewById(R.id.Row3Text1));
		row4Text=((TextView)fundView.findViewById(R.id.Row4Text1));
		row5Text=((TextView)fundView.findViewById(R.id.Row5Text1));
		row6Text=((TextView)fundView.findViewById(R.id.Row6Text1));
		row7Text=((TextView)fundView.findViewById(R.id.Row7Text1));
		row8Text=((TextView)fundView.findViewById(R.id.Row8Text1));
		row9Text=((TextView)fundView.findViewById(R.id.Row9Text1));
		row10Text=((TextView)fundView.findViewById(R.id.Row10Text1));
		row11Text=((TextView)fundView.findViewById(R.id.Row11Text1));
		row12Text=((TextView)fundView.findViewById(R.id.Row12Text1));
		row13Text=((TextView)fundView.findViewById(R.id.Row13Text1));
		row14Text=((TextView)fundView.findViewById(R.id.Row14Text1));
		row15Text=((TextView)fundView.findViewById(R.id.Row15Text1));
		row16Text=((TextView)fundView.findViewById(R.id.Row16Text1));
		
		activity.onMessageReceived(activity.getResources().getString(R.string.fs_zj));
		return fundView;
	}

}
