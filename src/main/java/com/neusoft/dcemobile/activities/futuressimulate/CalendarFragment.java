/*
 * Shows a contract's trade calendar in an ExpandableListView, with a slide-out Panel that holds
 * start and end date fields and a search button. onCreateView builds the views, fills default
 * dates and requests the trade-date list. CalendarDateCallback may replace those dates before
 * calling requestCalendar, and CalendarCallback loads that reply into the list. The callbacks read
 * and write this fragment's package-visible fields directly, and the destroyed flag set in
 * onDestroy tells them to leave the UI alone. startDate and endDate hold the range last sent; the
 * search button changes them only after isValidRange accepts the typed dates.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.adapter.CalendarAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.CalendarResponse;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.views.Panel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 合约交易日历
 *
 *
 */
public final class CalendarFragment extends HandlerFragment implements
        View.OnClickListener, View.OnTouchListener, SimpleCallback {
    /**
     * 交易日历接口API
     */
    private static String TRADE_CALENDAR_API = "getTradeCalendarList.do";

    /**
     * 交易日接口API
     */
    private static String TRADE_DATE_API = "getTradeDateList.do";

    /**
     * 查找条件区域
     */
    Panel panel;

    /**
     * 查询按钮
     */
    private Button searchButton;
    /**
     * 开始日期
     */
    EditText startDateEdit;
    /**
     * 结束日期
     */
    EditText endDateEdit;

    /**
     * 列表数据源对象
     */
    ArrayList calendarItems;
    /**
     * 适配器
     */
    CalendarAdapter calendarAdapter;
    /**
     * 交易日历表
     */
    ExpandableListView calendarList;
    /**
     * activity
     */
    FuturesSimulateActivity activity;

    /**
     * 内容区域view
     */
    private View calendarView;

    /**
     * 查询交易日历所需对象
     */
    CalendarResponse calendarResult;

    /**
     * 查询参数对象
     */
    private HashMap searchParams;

    /**
     * 标识fragment是否已经销毁
     */
    boolean destroyed;

    /**
     * 日期格式
     */
    private SimpleDateFormat dateFormat;

    /**
     * 查询交易日历的起始日期
     */
    String startDate;
    /**
     * 查询交易日历的结束日期
     */
    String endDate;
    /**
     * 请求交易日历
     */
    ArrayList tradeDates;

    /**
     * 根据查询条件请求交易日历数据
     */
    TradeDateResponse tradeDateResult;

    /**
     * 起始日期和结束日期验证
     *
     * @param startDate1
     * @param endDate1
     * @return
     */
    private boolean isValidRange(final String startDate1, final String endDate1) {
        // Both strings are parsed with the yyyyMMdd format created in onCreateView, so this must
        // not run before that. Equal dates pass because only an end strictly before the start is
        // rejected. Text that cannot be parsed is logged and yields false.
        boolean flag = false;
        try {
            Date startDay = dateFormat.parse(startDate1);
            Date endDay = dateFormat.parse(endDate1);
            if (!endDay.before(startDay)) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 构建交易日历请求参数
     *
     * @param dateEdit
     * @param minDate
     * @return
     */
    private HashMap buildCalendarParams(final EditText dateEdit,
            final String minDate) {
        // The picker limits come from minDate, which is the stored start or end date, while
        // currentEndYear comes from the text now in the field. Both must be yyyyMMdd strings of at
        // least eight characters, or substring and parseInt throw.
        String currentDate1 = dateEdit.getText().toString();
        // 查询结束当前日期的年份
        String currentEndYear = dateEdit.getText().toString().substring(0, 4);
        // 最大可查询的-----年
        int endYear = Integer.parseInt(minDate.substring(0, 4));
        // 最大可查询的------月
        int endMonth = Integer.parseInt(minDate.substring(4, 6));
        // 最大可查询的------号
        int endDay = Integer.parseInt(minDate.substring(6, 8));
        // 清空查询参数对象
        searchParams.clear();

        // 查询起始年份
        searchParams.put("startYear", DceMobileApplication.startYear);
        // 查询结束年份
        searchParams.put("endYear", endYear);

        // 查询的起始月份
        searchParams.put("startMonth", 1);
        // 最大可查询的------月
        searchParams.put("currentEndMonth", endMonth);

        // 查询的结束月份
        searchParams
                .put("endMonth",
                        String.valueOf(endYear).equals(currentEndYear) ? endMonth
                                : 12);

        // 查询结束的日
        searchParams.put("endDay", endDay);
        // 约束的查询结束天数（在最大可查询的日期之前）

        searchParams.put("astrictDay", 1);

        // Returns the shared searchParams map itself, which is cleared and refilled on every call,
        // so a map handed out earlier changes too. endMonth is the limit month only when the
        // field's year equals the limit year: a limit in month 6 of the same year gives 6, and any
        // other year gives 12.
        return searchParams;
    }

    /**
     * API查询参数组装
     */
    final void requestCalendar() {
        // Sends the stored startDate and endDate rather than the edit texts, with the activity
        // title as contractId. Each call posts a new request with a fresh CalendarCallback.
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("contractId", activity.title);
        params.put("sDate", startDate);
        params.put("eDate", endDate);
        ApiClient.postWithLoading(activity, TRADE_CALENDAR_API, params,
                new CalendarCallback(this));
    }

    /**
     * 收起搜索区域
     */
    @Override
    public final void onAction() {
        // Reached through SimpleCallback, because onCreateView registers this fragment with the
        // activity as its result listener.
        panel.close();
    }

    /**
     * 添加点击事件监听
     * @param v
     */
    @Override
    public final void onClick(final View v) {
        int viewId = v.getId();
        switch (viewId) {
        // Each date field passes its own stored range value as the picker limit, not the text the
        // user typed.
        case R.id.search_start_date_edt:// 选择起始日期的点击事件
            // 根据当前日期动态构建查询参数对象
            HashMap p = buildCalendarParams(startDateEdit, startDate);

            // 调用主Activity统一处理
            activity.onFieldActionWithValue(7, startDateEdit, p,
                    startDateEdit.getText().toString());
            break;

        case R.id.search_end_date_edt:// 选择结束日期的点击事件
            HashMap p1 = buildCalendarParams(endDateEdit, endDate);
            // 调用主Activity统一处理
            activity.onFieldActionWithValue(7, endDateEdit, p1,
                    endDateEdit.getText().toString());
            break;
        case R.id.search_btn_top:
            // The typed dates are committed to startDate and endDate only after isValidRange
            // accepts them. A rejected range shows a toast and leaves the stored range and the
            // list unchanged.
            String startDate1 = startDateEdit.getText().toString();
            String endDate1 = endDateEdit.getText().toString();
            // 验证日期的有效性
            if (isValidRange(startDate1, endDate1)) {
                // 隐藏掉所有的弹出框
                activity.dismissPopups();
                // 显示loading遮罩
                activity.onStartLoad();
                startDate = startDate1;
                endDate = endDate1;
                // API调用
                requestCalendar();
            } else {
                Toast.makeText(activity,
                        getResources().getString(R.string.date_error_msg),
                        Toast.LENGTH_LONG).show();
            }
            break;
        default:
            break;
        }
    }

    /**
     * 屏幕构造方法
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        // The host activity must be a FuturesSimulateActivity, or this cast throws.
        activity = (FuturesSimulateActivity) getActivity();
        // 强制竖屏
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // 设置页面布局
        calendarView = inflater.inflate(R.layout.quotation_deal_calendar, null);
        // 查找条件展开取消
        panel = (Panel) inflater.inflate(R.layout.quotation_deal_calendar_panel,
                null);
        // 主Activity统一处理panner的状态
        activity.onPanelAttached(panel);

        panel.setOnPanelListener(new CalendarPanelListener(this));
        // 请求参数
        searchParams = new HashMap();

        // 查询区域-确定按钮
        searchButton = (Button) panel.findViewById(R.id.search_btn_top);
        searchButton.setOnClickListener(this);
        // 查询区域-开始时间
        startDateEdit = (EditText) panel.findViewById(R.id.search_start_date_edt);
        startDateEdit.setOnClickListener(this);
        // 查询区域-结束时间
        endDateEdit = (EditText) panel.findViewById(R.id.search_end_date_edt);
        endDateEdit.setOnClickListener(this);
        // 列表
        calendarList = (ExpandableListView) calendarView
                .findViewById(R.id.quotation_deal_calendar_list);

        // 监听activity
        activity.setResultListener(this);

        // dateFormat must exist before isValidRange or the default-date lines below can run.
        dateFormat = new SimpleDateFormat("yyyyMMdd");

        // 设置初始日期
        Calendar calendar = Calendar.getInstance();
        startDate = dateFormat.format(calendar.getTime());

        // Setting day 1 and then rolling the day back by one wraps within the same month instead
        // of moving to the previous month. The result is that endDate is the last day of the
        // current month, while startDate is today.
        calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        endDate = dateFormat.format(calendar.getTime());

        startDateEdit.setText(startDate);
        endDateEdit.setText(endDate);
        // 交易日历
        calendarResult = new CalendarResponse();
        // 表格数据源
        calendarItems = new ArrayList();

        // tradeDates and tradeDateResult must exist before the request below, because
        // CalendarDateCallback parses into one and appends to the other.
        tradeDates = new ArrayList();
        // 根据查询条件请求交易日历数据
        tradeDateResult = new TradeDateResponse();

        // 组装http请求
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);

        // 根据日期刷新页面
        ApiClient.postWithLoading(activity, TRADE_DATE_API, params,
                new CalendarDateCallback(CalendarFragment.this));


        return calendarView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Calls the activity's onStartLoad and closes an open panel before setting destroyed.
        // After that, pending callbacks skip their UI work.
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

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        // Consumes every touch it receives by returning true, after closing the panel and calling
        // the activity's onStartLoad.
        panel.close();
        activity.onStartLoad();
        return true;
    }
}
