/*
 * Shows the trading contracts kept for management in a list. onCreate sets up the title bar and
 * hides its pull-down, search, image and menu controls. It then reads the contract numbers stored
 * under contract_no. Only when that value is non-empty does it show the progress overlay and post
 * the numbers to getSelectedContractNames.do. ContractLoadCallback then fills contractModel,
 * contracts, selectedContracts and contractAdapter, which are package-visible fields so the
 * callback can write them.
 */
package com.neusoft.dcemobile.activities.quotations.alertmanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.MyListActivity;
import com.neusoft.dcemobile.adapter.ContractManagerAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.ContractList;
import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.PreferencesHelper;

import java.util.ArrayList;

/***
 * 交易合约管理
 */
public class ContarctManageActivity extends MyListActivity {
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

	/***
	 * 加载动画
	 */
	RelativeLayout progressBar;

	/***
	 * 获取选定合约模型数据请求路径
	 */
	private static String contractNamesPath = "getSelectedContractNames.do";

	/***
	 * 保存交易合约存储key字串变量
	 */
	static String contractNoKey = "contract_no";

	/***
	 * 列表
	 */
	ListView listView;

	/**
	 * Receives the parsed names response. It is created in onCreate before the request goes out,
	 * because ContractLoadCallback parses straight into this instance.
	 */
	ContractList contractModel;

	/***
	 * 全部交易合约列表
	 */
	ArrayList contracts;

	/***
	 * 选定交易合约列表
	 */
	ArrayList selectedContracts;

	/***
	 * 列表适配器
	 */
	ContractManagerAdapter contractAdapter;

	/***
	 * 选定交易合约编号串
	 */
	private String contractIds;

	/**
	 * Column header cells of the list; both are given the gray header background below.
	 */
	private TextView titleText1;
	private TextView titleText2;

	public String contractIdKey = "contractId";
	public String deviceType = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers this screen with ActivityCollector through its static addActivity, right after
		// getInstance.
		ActivityCollector.getInstance();
		ActivityCollector.addActivity(this);
		setContentView(R.layout.contract_manage);
		progressBar = (RelativeLayout) findViewById(R.id.progress_bar);
		// The listener's onClick is empty, but attaching it makes the overlay clickable, so taps
		// on it while loading stop there.
		progressBar.setOnClickListener(new ContractProgressClickListener(this));
		listView = getListView();
		backButton = (Button) findViewById(R.id.titleBackBtn);
		backButton.setOnClickListener(new ContractBackClickListener(this));
		pullDownButton = (Button) findViewById(R.id.titlePullDownBtn);
		searchButton = (Button) findViewById(R.id.search_btn);
		downImage = (ImageView) findViewById(R.id.downImage);
		navMenuButton = (Button) findViewById(R.id.titleNavMenuBtn);

		titleText = (TextView) findViewById(R.id.titleTxt);

		// INVISIBLE rather than GONE keeps these controls' space in the title bar, so the title
		// keeps its position.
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
		titleText.setText(getResources().getString(R.string.hygl_title));

		contractModel = new ContractList();

		// 获取所有选定交易合约编号
		contractIds = PreferencesHelper.getValue(ContarctManageActivity.this,
				contractNoKey);
		// TextUtils.isEmpty treats both null and "" as nothing stored; in that case no request is
		// sent and the list never gets an adapter.
		if (!TextUtils.isEmpty(contractIds)) {
			progressBar.setVisibility(View.VISIBLE);
			RequestParams aRequestParams = new RequestParams();
			aRequestParams.put("appId", DceMobileApplication.appId);
			// The stored string is sent as one value, without being split.
			aRequestParams.put("contractIds", contractIds);
			ApiClient.postWithToast(contractNamesPath, this, aRequestParams,
					new ContractLoadCallback(this));
		}
	}
}
