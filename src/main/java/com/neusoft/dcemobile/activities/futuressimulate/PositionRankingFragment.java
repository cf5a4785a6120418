/*
 * Shows the member deal and position ranking for the activity's contract in a TableFixHeaders
 * table, with a search Panel that holds a date field, a content field and a search button.
 * onCreateView sets a default date of yesterday, maps the first three application content names to
 * codes "1" to "3", and requests the trade-date list. TradeDateCallback may replace the date
 * before calling requestRanking, and PositionRankingCallback fills the table. The callbacks share
 * this fragment's package-visible fields, including year, month and day, which bound the date
 * picker, and destroyed, which stops UI updates after onDestroy.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.adapter.FuturesTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.PositionRankResponse;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 成交持仓排名fragment
 */
public final class PositionRankingFragment extends HandlerFragment implements
		View.OnClickListener, SimpleCallback {
	/**
	 * 请求API
	 */
	private static String RANKING_API = "getMemberDealPosiList.do";

	/**
	 * 交易日历接口API
	 */
	private static String TRADE_DATE_API = "getTradeDateList.do";

	/**
	 * 查询日期
	 */
	String selectedDate;
	/**
	 * 搜索区域相关UI定义
	 */
	Panel panel;
	private Button searchButton;
	EditText dateEdit;
	private EditText contentEdit;
	/**
	 * 表格控制类
	 */
	TableFixHeaders table;
	/**
	 * activity对象
	 */
	FuturesSimulateActivity activity;
	/**
	 * 表格区域视图
	 */
	private View tableView;
	/**
	 * 表格数据
	 */
	FuturesTableAdapter rankingAdapter;
	/**
	 * 数据源
	 */
	ArrayList rankingItems;

	/**
	 * 查询参数对象
	 */
	private HashMap searchParams;
	/**
	 * 第一行表头数据
	 */
	String[] headTxt1;
	/**
	 * 第二行表头数据
	 */
	String[] headTxt2;
	/**
	 * 第三行表头数据
	 */
	String[] headTxt3;
	/**
	 * 表头数据表里各列宽度数据
	 */
	int[] headWidths;
	/**
	 * 日期对象
	 */
	private Calendar calendar;

	private SimpleDateFormat dateFormat;
	/**
	 * 是否已经销毁
	 */
	boolean destroyed;

	/**
	 * 首次有数据时的提示是否已显示
	 */
	boolean loadingDismissed;

	/**
	 * 合约代码名称
	 */
	private String[] contentNames;
	/**
	 * 合约代码名称和代码对应值
	 */
	private HashMap contentCodes;
	/**
	 * 当前选中的合约代码
	 */
	String contentCode = "1";

	/**
	 * year, month and day are the latest date the picker may offer. onCreateView sets year and
	 * month from today, and only TradeDateCallback assigns day, which is 0 until then.
	 */
	int year;

	int month;

	int day;

	ArrayList tradeDates;
	/**
	 * 根据查询条件请求交易日历数据
	 */
	TradeDateResponse tradeDateResult;

	/**
	 * API查询参数组装
	 * 
	 * @param queryDate
	 * @param contentCode
	 */
	final void requestRanking(String queryDate, String contentCode) {
		// Sends the arguments it is given, not the selectedDate or contentCode fields, so each
		// caller decides which date and code go out. A fresh PositionRankingCallback is made for
		// every call.
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);
		params.put("date", queryDate);
		params.put("content", contentCode);
		params.put("contractId", activity.title);
		ApiClient.postWithLoading(activity, RANKING_API, params,
				new PositionRankingCallback(this));
	}

	/**
	 * 收起搜索区域
	 */
	@Override
	public final void onAction() {
		panel.close();
	}

	/**
	 * Returns contentCode as an int, for example 1 to 3 for the mapped names. A code that is null
	 * or not numeric makes parseInt throw.
	 */
	public final int getContentCode() {
		return Integer.parseInt(contentCode);
	}

	/**
	 * 点击事件回调方法
	 */
	@Override
	public final void onClick(final View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.search_date_edt://选择日期的点击事件
			// The picker limits come from year, month and day rather than from the typed text.
			// endMonth is month when the typed year equals year (for example 6), and 12 for any
			// other year.
			String minDate = dateEdit.getText().toString();
			// 查询结束当前日期的年份
			String currentEndYear = dateEdit.getText().toString().substring(0, 4);
			// searchParams is one shared map, so clearing it here also changes a map handed to the
			// activity by an earlier click.
			searchParams.clear();
			// 查询起始年份
			searchParams.put("startYear", DceMobileApplication.startYear);
			// 查询结束年份
			searchParams.put("endYear", year);

			// 查询的起始月份
			searchParams.put("startMonth", 1);
			// 查询结束的日
			searchParams.put("endDay", day);

			// 最大可查询的------月
			searchParams.put("currentEndMonth", month);

			// 查询的结束月份
			searchParams
					.put("endMonth",
							String.valueOf(year).equals(currentEndYear) ? month
									: 12);

			// 约束的查询结束天数（在最大可查询的日期之前）
			searchParams.put("astrictDay", 1);

			// 调用主Activity统一处理
			activity.onFieldActionWithValue(7, dateEdit, searchParams,
					minDate);
			break;

		case R.id.search_content_edt:
			searchParams.clear();
			// Sends the code of the shown content name as "current". A name missing from
			// contentCodes makes get return null, and parseInt then throws.
			String contentName = contentEdit.getText().toString();
			// 合约代码名称
			searchParams.put("current", Integer.parseInt((String) contentCodes
					.get(contentName)));

			activity.onFieldAction(3, contentEdit, searchParams);
			break;

		case R.id.qbpr_search_btn:
			// 隐藏掉所有的弹出框
			activity.dismissPopups();
			// The search reads the date straight from the field, without validating it or updating
			// selectedDate. Only contentCode is updated, from the shown content name.
			String queryDate = dateEdit.getText().toString();
			// 合约代码名称
			String contentName1 = contentEdit.getText().toString();
			// 查询时合约代码值
			contentCode = (String) contentCodes.get(contentName1);

			// 显示loading遮罩
			activity.onStartLoad();
			// API调用
			requestRanking(queryDate, contentCode);
			break;
		default:
			break;
		}

	}

	/**
	 * 构建fragment主视图
	 */
	@Override
	public final View onCreateView(final LayoutInflater inflater,
			final ViewGroup container1, final Bundle savedInstanceState) {
		activity = (FuturesSimulateActivity) getActivity();
		// 强制竖屏
		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// 表格区域视图
		tableView = inflater.inflate(R.layout.table, null);
		// 查找条件区域视图
		panel = (Panel) inflater.inflate(
				R.layout.quotation_bargain_position_ranking_panel, null);
		// 第一行表头数据
		headTxt1 = activity.getResources().getStringArray(
				R.array.qbpr_head_txt1);
		// 第二行表头数据
		headTxt2 = activity.getResources().getStringArray(
				R.array.qbpr_head_txt2);
		// 第三行表头数据
		headTxt3 = activity.getResources().getStringArray(
				R.array.qbpr_head_txt3);
		headWidths = activity.getResources().getIntArray(
				R.array.qbpr_head_width);

		// 主Activity统一处理panner的状态
		activity.onPanelAttached(panel);

		panel.setOnPanelListener(new RankingPanelListener(this));

		searchParams = new HashMap();
		dateFormat = new SimpleDateFormat("yyyyMMdd");
		contentCodes = new HashMap();
		// 合约代码名称
		contentNames = ((DceMobileApplication) activity.getApplication()).positionContentNames;
		// 合约代码名称和代码对应值
		contentCodes.put(contentNames[0], "1");
		// contentNames must hold at least three entries, or these lookups throw. The default
		// contentCode "1" matches contentNames[0], which is shown in the content field.
		contentCodes.put(contentNames[1], "2");
		contentCodes.put(contentNames[2], "3");
		// 获取日历对象
		calendar = Calendar.getInstance();
		// 获取当前年份
		year = calendar.get(Calendar.YEAR);
		// 获取当前月份
		month = calendar.get(Calendar.MONTH) + 1;
		// 退回到前一天
		calendar.add(Calendar.DAY_OF_MONTH, -1);

		// 确定按钮
		searchButton = (Button) panel.findViewById(R.id.qbpr_search_btn);
		searchButton.setOnClickListener(this);
		// 选择起始日期行
		dateEdit = (EditText) panel.findViewById(R.id.search_date_edt);
		dateEdit.setOnClickListener(this);
		// year and month were read before the calendar moved back a day. On the first of a month,
		// selectedDate therefore falls in the previous month while year and month still name the
		// current one.
		selectedDate = dateFormat.format(calendar.getTime());
		dateEdit.setText(selectedDate);
		// 选择合约代码行
		contentEdit = (EditText) panel.findViewById(R.id.search_content_edt);
		contentEdit.setOnClickListener(this);
		contentEdit.setText(contentNames[0]);
		// 数据表格
		table = (TableFixHeaders) tableView.findViewById(R.id.table);
		// 设置当前activity实现SimpleCallback接口
		activity.setResultListener(this);

		// 交易日历
		tradeDateResult = new TradeDateResponse();
		tradeDates = new ArrayList();
		// 表格数据源
		rankingItems = new ArrayList();
		// The trade-date holders, rankingItems and rankingResult must all exist before the request
		// below, because both callbacks write into them.
		rankingResult = new PositionRankResponse();

		// 组装http请求
		RequestParams params = new RequestParams();
		params.put("appId", DceMobileApplication.appId);

		// 根据日期刷新页面
		ApiClient.postWithLoading(activity, TRADE_DATE_API, params,
				new TradeDateCallback(this));

		return tableView;
	}

	/**
	 * 销毁回调函数
	 */
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Calls onStartLoad and closes an open panel before marking the fragment destroyed.
		// Pending callbacks then skip their UI work but still call onBindViews from onFinish.
		activity.onStartLoad();
		if (panel.isOpen()) {
			panel.close();
		}
		destroyed = true;
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	PositionRankResponse rankingResult;

}
