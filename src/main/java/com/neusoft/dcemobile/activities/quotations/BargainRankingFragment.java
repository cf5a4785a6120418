/*
 * Shows a ranking of member deal amounts for one variety over a month range inside one year,
 * filtered by one of two content categories chosen in a slide-out panel. onCreateView sets the
 * range to the current month and requests trade dates. RankingTradeDateCallback then moves the
 * range to the month of a returned trade date and calls loadDeals. Later loads come from the
 * search button and from onIndexChanged, each going through requestDeals. The range is kept as
 * year-plus-month strings in startMonthParam and endMonthParam.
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
import com.neusoft.dcemobile.adapter.QuoteDetailTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.MemberAmountResponse;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class BargainRankingFragment extends HandlerFragment implements
		View.OnClickListener, IndexListener, SimpleCallback {
	private View rootView;
	BaseFragmentActivity activity;
	TableFixHeaders table;

	QuoteDetailTableAdapter adapter;
	Panel panel;
	private Button searchButton;
	private EditText contentEdit;
	EditText startMonthEdit,endMonthEdit,yearEdit;//年併選择单独一个，起始日期首月和末月分割选择
	ArrayList deals;
	String[] headTexts1,headTexts2;
	int[] headWidths;
	TradeDateResponse dealModel;
	MemberAmountResponse tradeDateModel;
	boolean hasLoaded;
	boolean destroyed;
	/**
	 * Scratch map of picker bounds, cleared before each use; requestDeals uses a local variable of
	 * the same name.
	 */
	private HashMap params;
	private String[] varieties;
	private HashMap varietyCodes;
	String varietyId;
	ArrayList tradeDates;
	int year;
	int month;
	/**
	 * Range sent as sMon and eMon, each a year followed by a two-digit month.
	 */
	String startMonthParam,endMonthParam;
	/** 会员成交列表地址 */
	private static String dealListUrl = "getMemberDealList.do";
	/** 交易日期地址 */
	private static String tradeDateUrl = "getTradeDateList.do";
	private Calendar calendar;
	/**
	 * Content code sent with each request. The search button replaces it with the code of the
	 * chosen name.
	 */
	private String currentType = "1";//默认勾选品种为合约1
	
	/** 构建"yyyyMM"格式 */
	private static String joinMonth(String year,String month) {
		// Pads a single-character month: "5" becomes "05" and is appended after the year, giving
		// six characters for a four-digit year. A two-character month is kept as is.
		if(month.length()<=1){
			month = "0" + month;
		}
		return new StringBuilder(String.valueOf(year)).append(month).toString();
	}

	private void requestDeals(int indexPosition,String startMonth,String endMonth,String content) {
		// The menu index picks the variety from the activity's items.
		varietyId = ((Variety) activity.items.get(indexPosition)).getVarietyId();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("varietyId", varietyId);
		params.put("sMon", startMonth);
		params.put("eMon", endMonth);
		// 品种类别
		params.put("content", content);
		ApiClient.postWithLoading(activity, dealListUrl, params,
				new QuotListCallback(this));
	}

	final void loadDeals(int indexPosition) {
		// Reuses the last searched range and content code, so switching variety keeps the panel's
		// filter.
		this.requestDeals(indexPosition,startMonthParam,endMonthParam,currentType);
	}

	private void showMonthRangePicker(){
		params.clear();
		String currentStartMonth = startMonthEdit.getText().toString();
		String currentEndMonth = endMonthEdit.getText().toString();
		// Both month fields must hold digits, or parseInt throws NumberFormatException.
		params.put("startMonthCurrent", Integer.parseInt(currentStartMonth));
		params.put("endMonthCurrent", Integer.parseInt(currentEndMonth));
		// 开始月份
		params.put("startMonth", 1);
		// 比较选择的年份和实时年份是否相等
		if (String.valueOf(year).equals(yearEdit.getText().toString())) {
			// 最大月份
			params.put("endMonth", month);// 结束月份
		} else {
			// 最大月份
			params.put("endMonth", 12);// 结束月份
		}
		// The upper bound is month when the year field equals year, otherwise 12. With month 6,
		// the range in that year is limited to months 1 to 6.
		activity.onPairValidate(startMonthEdit, endMonthEdit, params);
	}
	
	@Override
	public final void onAction() {
		panel.toggle();
	}

	@Override
	public final void onIndexChanged(int currentIndex) {
		DialogUtils.dismiss();

		activity.onInitListeners();

		this.loadDeals(currentIndex);
	}

	public final int getCurrentType() {
		// Returns the content code as an int, 1 or 2 for the mapped names.
		return Integer.parseInt(currentType);
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.q_search_btn:
			// This local holds the displayed content name and shadows the field. The field is
			// assigned the mapped code below.
			String currentType = contentEdit.getText().toString();
			String strYear = yearEdit.getText().toString();

			String sMon = startMonthEdit.getText().toString();
			String eMon = endMonthEdit.getText().toString();
			// Months are compared numerically. "03" to "11" passes, while "11" to "03" shows the
			// date error toast and sends nothing.
			if(Integer.parseInt(sMon)<=Integer.parseInt(eMon)){
				activity.onInitListeners();
				// Both ends use the year from the year field, so a range never spans two years.
				startMonthParam = joinMonth(strYear,sMon);
				endMonthParam = joinMonth(strYear,eMon);
				this.currentType = (String) varietyCodes.get(currentType);
				int floor = activity.getMenuId();
				activity.onStartLoad();
				requestDeals(floor,startMonthParam,endMonthParam,this.currentType);
			}else{
				// 消息通知
				ToastUtil.showMessageToast(activity, getResources().getString(R.string.date_error_msg));
			}
			break;
		case R.id.search_year_edt:
			params.clear();
			params.put("startYear", DceMobileApplication.startYear);
			params.put("endYear", year);// 结束年份
			params.put("endMonth", month);// 结束月份
			// The year field must hold digits. The year picker receives the two month fields as
			// well as the year field.
			params.put("currentYear", Integer.parseInt(yearEdit.getText().toString()));

			activity.onFormValidate(yearEdit, startMonthEdit, endMonthEdit, params);
			break;
		case R.id.search_content_edt:
			params.clear();
			String content = this.contentEdit.getText().toString();
			// The picker receives the current content as its integer code.
			params.put("current", Integer.parseInt((String) varietyCodes.get(content)));

			activity.onFieldAction(5, contentEdit,
					params);		
			break;
			
		// Both month fields open the same range picker.
		case R.id.search_start_month_edit:
			showMonthRangePicker();
			break;
		case R.id.search_end_month_edit:
			showMonthRangePicker();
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
		panel = (Panel) inflater.inflate(
				R.layout.quotation_bargain_ranking_panel, null);
		activity.onPanelAttached(panel);
		
		headTexts1 = activity.getResources().getStringArray(
				R.array.qbr_head_txt1);
		headTexts2 = activity.getResources().getStringArray(
				R.array.qbr_head_txt2);
		headWidths = activity.getResources().getIntArray(
				R.array.qbr_head_width);

		table = (TableFixHeaders) rootView.findViewById(R.id.table);

		// 用于选择年、月的HashMap
		params = new HashMap();
		varietyCodes = new HashMap();
		this.varieties = ((DceMobileApplication) activity.getApplication()).dealContentNames;
		varietyCodes.put(varieties[0], "1");
		// Needs at least two entries in dealContentNames.
		varietyCodes.put(varieties[1], "2");
		// 使用默认日期
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		// Calendar months count from 0, hence the plus one.
		month = calendar.get(Calendar.MONTH) + 1;
		// 查询按钮
		searchButton = (Button) panel.findViewById(R.id.q_search_btn);
		searchButton.setOnClickListener(this);
		yearEdit = (EditText) panel.findViewById(R.id.search_year_edt);
		yearEdit.setOnClickListener(this);
		contentEdit = (EditText) panel.findViewById(R.id.search_content_edt);
		contentEdit.setOnClickListener(this);
		contentEdit.setText(varieties[0]);
		startMonthEdit = (EditText) panel.findViewById(R.id.search_start_month_edit);
		endMonthEdit = (EditText) panel.findViewById(R.id.search_end_month_edit);
		startMonthEdit.setOnClickListener(this);
		endMonthEdit.setOnClickListener(this);
		
		yearEdit.setText(String.valueOf(year));
		
		// Month fields show two digits, for example month 3 as "03". The conditional yields a
		// String or an Integer, and String.valueOf handles both.
		startMonthEdit.setText(String.valueOf(month<10?"0" + month:month));//输入月份需用两位
		endMonthEdit.setText(String.valueOf(month<10?"0" + month:month));
		
		// The default range is the current month alone, as both start and end.
		startMonthParam = joinMonth(String.valueOf(year),String.valueOf(month));
		endMonthParam = startMonthParam;
		// 设置过滤面板打开以及关闭时保存状态
		panel.setOnPanelListener(new PanelEventListener(this));
		// 设置结果响应监听器
		activity.setResultListener(this);
		// 设置索引变化监听器
		activity.setIndexListener(this);
		// 申明交易合约集合
		deals = new ArrayList();

		tradeDateModel = new MemberAmountResponse();
		dealModel = new TradeDateResponse();
		// 申明交易日期集合
		tradeDates = new ArrayList();
		// Trade dates are fetched first, and their callback starts the first deal request.
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		ApiClient.postWithLoading(activity, tradeDateUrl, params,
				new RankingTradeDateCallback(this));
		return rootView;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		destroyed = true;
		activity.onStartLoad();
		// The filter panel was attached to the activity, so it is closed here if still open.
		if (panel.isOpen()) {
			panel.toggle();
		}
	}
	
	@Override
	public final void onPause() {
		super.onPause();
	}
}
