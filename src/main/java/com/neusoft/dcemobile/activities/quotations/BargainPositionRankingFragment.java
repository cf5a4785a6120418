/*
 * Shows a ranking of member deal and position figures for one variety, filtered by a trading date
 * and one of three content categories chosen in a slide-out panel. onCreateView sets defaults and
 * requests the list of trade dates, after which PositionTradeDateCallback picks a date and calls
 * loadPositions. Later requests come from the panel's search button and from menu index changes
 * through onIndexChanged. PositionListCallback then fills positions and the table. The
 * package-private fields are the state those callbacks read and write.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.adapter.QuoteListTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.PositionRankResponse;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class BargainPositionRankingFragment extends HandlerFragment
		implements View.OnClickListener, IndexListener, SimpleCallback {
	
	private View rootView;
	BaseFragmentActivity activity;
	TableFixHeaders table;
	Panel filterPanel;
	private Button searchButton;
	private EditText contentEdit;
	EditText dateEdit;
	String[] headTexts1,headTexts2,headTexts3;
	ArrayList positions;
	QuoteListTableAdapter adapter;
	/**
	 * Parses the trade-date response; tradeDateModel below holds the position ranking response.
	 */
	TradeDateResponse positionModel;
	PositionRankResponse tradeDateModel;
	boolean hasLoaded;
	boolean destroyed;
	/**
	 * Scratch map of picker bounds, cleared and refilled before each picker is shown.
	 */
	private HashMap paramsMap;
	int[] headWidths;
	private String[] varieties;
	/**
	 * Maps each content name shown in the panel to the code sent as content, "1" to "3".
	 */
	private HashMap varietyCodes;
	String varietyId;
	ArrayList tradeDates;
	int year;
	int month;
	int day;
	/**
	 * Date sent by loadPositions, in yyyyMMdd form. It is changed by a search or by the trade-date
	 * response.
	 */
	String selectedDate;
	private String selectedVarietyCode;
	private SimpleDateFormat dateFormat;
	/** 持仓排名地址 */
	private static String positionListUrl = "getMemberDealPosiList.do";
	/** 交易日期地址 */
	private static String tradeDateUrl = "getTradeDateList.do";
	private Calendar calendar;

	private void requestPositions(int indexPosition, String date,
			String content) {
		// Recorded before posting so that PositionListCallback can discard a response for a
		// variety that is no longer selected.
		varietyId = ((Variety) activity.items.get(indexPosition)).getVarietyId();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("varietyId", varietyId);
		params.put("date", date);
		// 品种类别
		params.put("content", content);
		ApiClient.postWithLoading(activity, positionListUrl, params,
				new PositionListCallback(this));
	}

	/**
	 * Reuses the last searched date and content code, so switching variety keeps the panel's
	 * filter.
	 */
	final void loadPositions(int indexPosition) {
		this.requestPositions(indexPosition, selectedDate, selectedVarietyCode);
	}

	@Override
	public final void onAction() {
		filterPanel.toggle();
	}

	@Override
	public final void onIndexChanged(int currentIndex) {
		DialogUtils.dismiss();

		activity.onInitListeners();
		this.loadPositions(currentIndex);
	}

	public final int getCurrentType() {
		// Returns the content code as an int, 1 to 3 for the mapped names.
		return Integer.parseInt(selectedVarietyCode);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.qbpr_search_btn:
			activity.onInitListeners();

			String date = dateEdit.getText().toString();
			String content = contentEdit.getText().toString();
			int indexPosition = activity.getMenuId();
			// The panel shows the content name, but the request needs its code, which is looked up
			// here.
			selectedVarietyCode = (String) varietyCodes.get(content);
			selectedDate = date;
			activity.onStartLoad();

			requestPositions(indexPosition, date, selectedVarietyCode);
			break;
		case R.id.search_date_edt:
			String currentDate = dateEdit.getText().toString();
			// The date field needs at least four characters, and its first four are the year.
			String specifiedYear = dateEdit.getText().toString().substring(0, 4);
			this.paramsMap.clear();

			// 开始年份
			this.paramsMap.put("startYear", DceMobileApplication.startYear);
			this.paramsMap.put("endYear", year);// 结束年
			this.paramsMap.put("startMonth", 1);// 开始月
			this.paramsMap.put("endDay", this.day);// 结束日
			// 最大月份
			this.paramsMap.put("currentEndMonth", month);

			// Months are capped at month only when the field holds the same year as year. With
			// month 6, that allows months 1 to 6 for that year and 1 to 12 for earlier ones.
			this.paramsMap.put("endMonth",
					String.valueOf(year).equals(specifiedYear) ? month : 12);

			this.paramsMap.put("astrictDay", 1);
			
			activity.onFieldActionWithValue(7, dateEdit, this.paramsMap,currentDate);
			break;
		case R.id.search_content_edt:
			 paramsMap.clear();
			String current = this.contentEdit.getText().toString();
			// The picker receives the current content as its integer code.
			paramsMap.put("current", Integer.parseInt((String) varietyCodes.get(current)));
			activity.onFieldAction(3, contentEdit,
					paramsMap);		
			break;
		default:
			break;
		}
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		activity = (BaseFragmentActivity) this.getActivity();
		activity.setRequestedOrientation(
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		rootView = inflater.inflate(R.layout.table, null);
		// 过滤面板组件
		filterPanel = (Panel) inflater.inflate(
				R.layout.quotation_bargain_position_ranking_panel, null);
		
		headTexts1 = activity.getResources().getStringArray(
				R.array.qbpr_head_txt1);
		headTexts2 = activity.getResources().getStringArray(
				R.array.qbpr_head_txt2);
		headTexts3 = activity.getResources().getStringArray(
				R.array.qbpr_head_txt3);
		headWidths = activity.getResources().getIntArray(
				R.array.qbpr_head_width);

		// 设置面板
		activity.onPanelAttached(filterPanel);

		// 用于选择年、月的HashMap
		paramsMap = new HashMap();

		// 指定日期格式
		dateFormat = new SimpleDateFormat("yyyyMMdd");
		
		varietyCodes = new HashMap();
		this.varieties = ((DceMobileApplication) activity.getApplication()).positionContentNames;
		varietyCodes.put(varieties[0], "1");
		varietyCodes.put(varieties[1], "2");
		// Needs at least three entries in positionContentNames.
		varietyCodes.put(varieties[2], "3");
		// 使用默认日期
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		// Calendar months count from 0, hence the plus one.
		month = calendar.get(Calendar.MONTH) + 1;
		 // The calendar moves back a day after year and month were read, so those stay on today
		 // while the default date becomes yesterday. day stays 0 until trade dates arrive.
		 calendar.add(Calendar.DAY_OF_MONTH, -1);
		searchButton = (Button) filterPanel.findViewById(R.id.qbpr_search_btn);
		searchButton.setOnClickListener(this);
		dateEdit = (EditText) filterPanel.findViewById(R.id.search_date_edt);
		dateEdit.setOnClickListener(this);

		// 默认日期为前一天
		selectedDate = dateFormat.format(calendar.getTime());
		selectedVarietyCode = "1";
		dateEdit.setText(selectedDate);
		// 默认为第一个品种
		contentEdit = (EditText) filterPanel.findViewById(R.id.search_content_edt);
		contentEdit.setOnClickListener(this);
		contentEdit.setText(varieties[0]);
		
		filterPanel.setOnPanelListener(new RankingPanelListener(this));

		table = (TableFixHeaders) rootView.findViewById(R.id.table);
		// 设置结果响应监听器
		activity.setResultListener(this);
		// 设置索引变化监听器
		activity.setIndexListener(this);
		positionModel = new TradeDateResponse();
		// 申明交易头寸集合
		positions = new ArrayList();
		tradeDateModel = new PositionRankResponse();
		// 申明交易日期集合
		tradeDates = new ArrayList();
		// Trade dates are fetched first, and their callback starts the first ranking request.
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		ApiClient.postWithLoading(activity, tradeDateUrl, params,
				new PositionTradeDateCallback(this));
		return rootView;
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		destroyed = true;
		activity.onStartLoad();
		// The filter panel was attached to the activity, so it is closed here if still open.
		if (filterPanel.isOpen()) {
			filterPanel.toggle();
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

}
