/*
 * Shows monthly trading statistics for the variety picked in the activity's menu, over a month
 * range within one year. onCreateView wires the sliding panel's year and month fields and search
 * button, defaults the range to January through the current calendar month, and requests the
 * trade-date list. VarietyStatTradeDateCallback may reset that range and then calls reloadStat;
 * VarietyStatCallback fills the result table. Later queries come from the search button or from
 * menu changes through onIndexChanged, and onAction toggles the panel.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.market.VolumeStats;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.model.MonthlyStats;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 行情统计
 */
public final class VarietyStatisticsFragment extends HandlerFragment implements View.OnClickListener,
		IndexListener,
		SimpleCallback {

	private View rootView;

	private static String VARIETY_STAT_URL = "getVarietyStat.do";

	private static String TRADE_DATE_URL = "getTradeDateList.do";

	VolumeStats statParser;

	MonthlyStats statData;

	String varietyId;

	BaseFragmentActivity activity;

	private Calendar calendar;

	/**
	 * Upper bounds for the pickers; they start from the device calendar and may be replaced by the
	 * trade-date reply.
	 */
	int currentYear;

	int currentMonth;

	Panel panel;

	private Button searchButton;

	/**
	 * One map reused by every picker call; each use clears it first so keys from the other picker
	 * don't carry over.
	 */
	private HashMap queryParams;

	TextView currentVolumeText;

	TextView lastYearVolumeText;

	TextView yoyVolumeText;

	TextView currentAmountText;

	TextView lastYearAmountText;

	TextView yoyAmountText;

	TextView currentLotsText;

	TextView lastYearLotsText;

	TextView yoyLotsText;

	EditText yearEdit;

	EditText startMonthEdit;

	EditText endMonthEdit;

	boolean destroyed;

	/**
	 * Range in year-month form, sent as sMon and eMon; reloadStat reuses it, so a menu change
	 * keeps the last searched range.
	 */
	String startYearMonth;

	String endYearMonth;

	/**
	 * Each trade-date reply appends to this list rather than replacing it.
	 */
	ArrayList tradeDates;

	TradeDateResponse tradeDateInfo;

	private static String buildYearMonth(final String year, String month) {
		// Pads a one-character month: buildYearMonth(year, "7") ends in "07", "12" is left as is,
		// and an empty month becomes "0".
		if (month.length() <= 1) {
			month = "0" + month;
		}
		return year + month;
	}

	/**
	 * 查询行情统计
	 */
	private void queryVarietyStat(final int menuId, String start, String end) {
		// Looks up the variety in activity.items at menuId and keeps its id in varietyId, which
		// VarietyStatCallback checks against each reply.
		varietyId = ((Variety) activity.items.get(menuId)).getVarietyId();
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("varietyId", varietyId);
		params.put("sMon", start);
		params.put("eMon", end);
		ApiClient.postWithLoading(activity, VARIETY_STAT_URL, params, new VarietyStatCallback(this));
	}

	private void showMonthPicker() {
		queryParams.clear();
		String startCurrent = startMonthEdit.getText().toString();
		String endCurrent = endMonthEdit.getText().toString();
		// parseInt throws NumberFormatException if either month field holds non-numeric text.
		queryParams.put("startMonthCurrent", Integer.parseInt(startCurrent));
		queryParams.put("endMonthCurrent", Integer.parseInt(endCurrent));
		queryParams.put("startMonth", 1);
		// Months can go past currentMonth only for another year: with currentMonth 5 and the year
		// field equal to currentYear, endMonth is 5, otherwise it is 12.
		if (String.valueOf(currentYear).equals(yearEdit.getText().toString())) {
			queryParams.put("endMonth", currentMonth);
		} else {
			queryParams.put("endMonth", 12);
		}
		activity.onPairValidate(startMonthEdit, endMonthEdit, queryParams);
	}

	@Override
	public void onClick(final View v) {
		String year;
		String startMonth;
		String endMonth;
		switch (v.getId()) {
		// 选择年份
			case R.id.search_year_edt:
				queryParams.clear();
				queryParams.put("startYear", DceMobileApplication.startYear);
				// The year picker gets startYear through currentYear as its range, plus
				// currentMonth and the year now shown, and onFormValidate receives all three
				// fields.
				queryParams.put("endYear", currentYear);
				queryParams.put("endMonth", currentMonth);
				queryParams.put("currentYear",
						Integer.parseInt(yearEdit.getText().toString()));
				activity.onFormValidate(yearEdit, startMonthEdit, endMonthEdit, queryParams);
				break;
			// 弹出开始月份选择框
			case R.id.search_start_month_edit:
				showMonthPicker();
				break;
			// 结束选择月份
			case R.id.search_end_month_edit:
				showMonthPicker();
				break;
			// 查询按钮
			case R.id.qvs_search_btn:
				year = yearEdit.getText().toString();
				startMonth = startMonthEdit.getText().toString();
				endMonth = endMonthEdit.getText().toString();
				// Months are compared as numbers, so "9" comes before "10". A start after the end
				// shows date_error_msg and sends nothing, and both ends share the one year field.
				if (Integer.parseInt(startMonth) <= Integer.parseInt(endMonth)) {
					activity.onInitListeners();
					startYearMonth = buildYearMonth(year, startMonth);
					endYearMonth = buildYearMonth(year, endMonth);
					int menuId = activity.getMenuId();
					activity.onStartLoad();
					queryVarietyStat(menuId, startYearMonth, endYearMonth);
				} else {
					ToastUtil.showMessageToast(activity,
							getResources().getString(R.string.date_error_msg));
				}
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle sIS) {
		activity = (BaseFragmentActivity) getActivity();
		// 只允许竖屏查看
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		rootView = inflater.inflate(R.layout.quotation_varieties_statistics, null);
		// 初始化Panel
		panel = (Panel) inflater.inflate(R.layout.quotation_varieties_statistics_panel, null);
		activity.onPanelAttached(panel);
		panel.setOnPanelListener(new PanelCallback(this));
		searchButton = (Button) panel.findViewById(R.id.qvs_search_btn);
		searchButton.setOnClickListener(this);
		queryParams = new HashMap();
		calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1 (January gives 1).
		currentMonth = calendar.get(Calendar.MONTH) + 1;
		yearEdit = (EditText) panel.findViewById(R.id.search_year_edt);
		yearEdit.setOnClickListener(this);
		yearEdit.setText(String.valueOf(currentYear));
		startMonthEdit = (EditText) panel.findViewById(R.id.search_start_month_edit);
		endMonthEdit = (EditText) panel.findViewById(R.id.search_end_month_edit);
		startMonthEdit.setOnClickListener(this);
		endMonthEdit.setOnClickListener(this);
		startMonthEdit.setText("01");
		endMonthEdit
				.setText(String.valueOf(currentMonth >= 10 ? currentMonth : "0" + currentMonth));
		// Passing "1" relies on buildYearMonth's padding, so both ends come out in year-month
		// form.
		startYearMonth = buildYearMonth(String.valueOf(currentYear), "1");
		endYearMonth = buildYearMonth(String.valueOf(currentYear), String.valueOf(currentMonth));
		activity.setResultListener(this);
		currentVolumeText = (TextView) rootView.findViewById(R.id.qvs_table_bqcjl_txt);
		lastYearVolumeText = (TextView) rootView.findViewById(R.id.qvs_table_qntqcjl_txt);
		yoyVolumeText = (TextView) rootView.findViewById(R.id.qvs_table_tbzj_txt);
		currentAmountText = (TextView) rootView.findViewById(R.id.qvs_table_bqcje_txt);
		lastYearAmountText = (TextView) rootView.findViewById(R.id.qvs_table_qntqcje_txt);
		yoyAmountText = (TextView) rootView.findViewById(R.id.qvs_table_tbzj_txt1);
		currentLotsText = (TextView) rootView.findViewById(R.id.qvs_table_bqccl_txt);
		lastYearLotsText = (TextView) rootView.findViewById(R.id.qvs_table_qntqccl_txt);
		yoyLotsText = (TextView) rootView.findViewById(R.id.qvs_table_tbzj_txt2);
		activity.setIndexListener(this);
		statParser = new VolumeStats();
		statData = new MonthlyStats();
		tradeDateInfo = new TradeDateResponse();
		tradeDates = new ArrayList();
		// 查询当前的交易日期
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		// The reply goes to VarietyStatTradeDateCallback, which starts the first statistics query,
		// so none is sent directly here.
		ApiClient.postWithLoading(activity, TRADE_DATE_URL, params,
				new VarietyStatTradeDateCallback(this));
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		destroyed = true;
		activity.onStartLoad();
		if (panel.isOpen()) {
			panel.close();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Shared entry point for the trade-date callback and onIndexChanged, querying with the stored
	 * range.
	 */
	final void reloadStat(int menuId) {
		queryVarietyStat(menuId, startYearMonth, endYearMonth);
	}

	@Override
	public void onIndexChanged(int menuId) {
		// Dismisses any dialog left from the previous variety before querying the new one.
		DialogUtils.dismiss();
		activity.onInitListeners();
		reloadStat(menuId);
	}

	@Override
	public void onAction() {
		panel.toggle();
	}
}
