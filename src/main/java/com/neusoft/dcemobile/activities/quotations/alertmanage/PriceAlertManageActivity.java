/*
 * Manages the price alerts stored for this device. onCreate prepares the title bar, colours four
 * header cells and shows the loading overlay. It then always posts appId, deviceType 02 and the
 * device number to getAlarmList.do. PriceAlertLoadCallback fills alerts and alertAdapter, and
 * skips that work once onDestroy has set destroyed. deviceHandler lets the adapter drive the
 * overlay through PriceAlertProgressHandler.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.PriceManagerAdapter;
import com.neusoft.dcemobile.activities.base.MyListActivity;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.ContractFlagResponse;
import com.neusoft.dcemobile.uitls.ActivityCollector;

import java.util.ArrayList;

/***
 * 合约价格预警管理
 */
public class PriceAlertManageActivity extends MyListActivity {

	/***
	 * 标题
	 */
	private TextView titleText;

	/***
	 * 返回上一级按钮
	 */
	private Button backButton;

	/***
	 * 标题下拉按钮
	 */
	private Button pullDownButton;

	/***
	 * 标题查询按钮
	 */
	private Button searchButton;

	/***
	 * 标题下拉动画
	 */
	private ImageView downImage;

	/***
	 * 导航菜单按钮
	 */
	private Button navMenuButton;

	/**
	 * Header cells of the alert list; all four get the gray header background in onCreate.
	 */
	private TextView titleText1;
	private TextView titleText2;
	private TextView titleText3;
	private TextView titleText4;

	/***
	 * 加载动画
	 */
	RelativeLayout progressBar;

	/***
	 * 获取预警列表模型数据请求路径
	 */
	private static String alarmListPath = "getAlarmList.do";

	/***
	 * 列表
	 */
	ListView listView;

	/**
	 * Created before the request because PriceAlertLoadCallback parses straight into this
	 * instance.
	 */
	ContractFlagResponse alertModel;

	/***
	 * 预警合约列表
	 */
	ArrayList alerts;

	/***
	 * 列表适配器
	 */
	PriceManagerAdapter alertAdapter;
	
	/**
	 * Written only in onDestroy and read by PriceAlertLoadCallback, which ignores responses that
	 * arrive afterwards.
	 */
	boolean destroyed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);
		setContentView(R.layout.price_manage);

		progressBar = (RelativeLayout) findViewById(R.id.progress_bar);
		// The empty listener still makes the overlay clickable, so taps on it during loading are
		// absorbed.
		progressBar.setOnClickListener(new PriceProgressClickListener(this));
		listView = getListView();
		backButton = (Button) findViewById(R.id.titleBackBtn);
		backButton.setOnClickListener(new PriceBackClickListener(this));
		pullDownButton = (Button) findViewById(R.id.titlePullDownBtn);
		searchButton = (Button) findViewById(R.id.search_btn);
		downImage = (ImageView) findViewById(R.id.downImage);
		navMenuButton = (Button) findViewById(R.id.titleNavMenuBtn);

		titleText = (TextView) findViewById(R.id.titleTxt);

		// INVISIBLE keeps the hidden title controls' space, so the title does not move.
		pullDownButton.setVisibility(View.INVISIBLE);

		searchButton.setVisibility(View.INVISIBLE);
		downImage.setVisibility(View.INVISIBLE);
		navMenuButton.setVisibility(View.INVISIBLE);

		titleText1 = (TextView) findViewById(R.id.cm_title_txt1);
		titleText1.setBackgroundColor(getResources().getColor(
				R.color.h_title_gray));
		titleText2 = (TextView) findViewById(R.id.cm_title_txt2);
		titleText2.setBackgroundColor(getResources().getColor(
				R.color.h_title_gray));
		titleText3 = (TextView) findViewById(R.id.cm_title_txt3);
		titleText3.setBackgroundColor(getResources().getColor(
				R.color.h_title_gray));
		titleText4 = (TextView) findViewById(R.id.cm_title_txt4);
		titleText4.setBackgroundColor(getResources().getColor(
				R.color.h_title_gray));
		// The title here is a fixed literal, unlike the contract screen, which reads a string
		// resource.
		titleText.setText("价格预警管理");

		alertModel = new ContractFlagResponse();

		// The alert request has no precondition, so the overlay is shown on every creation.
		progressBar.setVisibility(View.VISIBLE);
		RequestParams aRequestParams = new RequestParams();
		aRequestParams.put("appId", DceMobileApplication.appId);
		// The list is requested per device, with DceMobileApplication.deviceNumber sent as
		// deviceToken.
		aRequestParams.put("deviceType", "02");
		aRequestParams.put("deviceToken", DceMobileApplication.deviceNumber);
		ApiClient.postWithToast(alarmListPath, this, aRequestParams,
				new PriceAlertLoadCallback(this));
	}

    /**
     * Built with the activity itself and passed to PriceManagerAdapter; message 1 shows the
     * overlay and 2 removes it.
     */
    Handler deviceHandler = new PriceAlertProgressHandler(this);

    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// Set after super.onDestroy, so any callback that arrives later returns early.
    	destroyed = true;
    }
}
