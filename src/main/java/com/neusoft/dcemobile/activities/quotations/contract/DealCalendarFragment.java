/*
 * Shows a contract's trading calendar for a date range chosen in a slide-out search panel.
 * onCreateView hands the panel to the activity and sets the default range from today to the last
 * day of the current month. It then requests the trade-date list. DealCalendarTradeDateCallback
 * may move the range to the first trade date's month and then calls queryCalendar, whose reply
 * goes to DealCalendarCallback. The search button checks the edited range before it queries again,
 * and the activity calls onAction to toggle the panel.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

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

public final class DealCalendarFragment extends HandlerFragment implements View.OnClickListener, View.OnTouchListener, SimpleCallback
{
    ContractActivity activity;

    /** 主布局view */
    private View rootView;

    /**
     * Search panel inflated apart from the main layout and hosted by the activity; the date fields
     * and the search button live inside it.
     */
    Panel panel;

    /** 搜索按钮 */
    private Button searchButton;

    EditText startDateEdit;

    EditText endDateEdit;

    ExpandableListView calendarList;

    /** 日历适配器 */
    CalendarAdapter calendarAdapter;

    CalendarResponse calendarParser;

    /**
     * Backing list of the calendar adapter; the first reply replaces it with the parser's list,
     * and later replies refill it in place.
     */
    ArrayList calendarItems;

    /**
     * Trade dates appended by the trade-date callback; the first entry becomes the default start
     * date.
     */
    ArrayList tradeDates;

    /**
     * yyyyMMdd strings holding the range last queried. Only a valid search or the trade-date
     * callback changes them, and they are the base used when a date field is tapped.
     */
    String startDate;

    String endDate;

    /**
     * Set in onDestroy so DealCalendarCallback ignores replies that arrive after destruction.
     */
    boolean destroyed;

    /** 所有交易日 */
    TradeDateResponse tradeDateParser;

    /** 日期资源接口 */
    private static String tradeDatePath = "getTradeDateList.do";

    /** 交易日详情接口 */
    private static String tradeCalendarPath = "getTradeCalendarList.do";

    /**
     * One map reused by buildDateParams; it is cleared and refilled on every tap, so a returned
     * map holds only until the next tap.
     */
    private HashMap dateParams;

    /**
     * Created in onCreateView, so isValidRange and the defaults depend on the view having been
     * created.
     */
    private SimpleDateFormat dateFormat;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        activity = (ContractActivity)getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.quotation_deal_calendar, null);
        panel = (Panel)inflater.inflate(R.layout.quotation_deal_calendar_panel, null);
        // The activity hosts the panel; the listener set next saves state when the panel closes
        // and restores it when it opens.
        activity.onPanelAttached(panel);
        panel.setOnPanelListener(new CalendarPanelListener(this));
        dateParams = new HashMap();

        searchButton = (Button)panel.findViewById(R.id.search_btn_top);
        searchButton.setOnClickListener(this);

        startDateEdit = ((EditText)panel.findViewById(R.id.search_start_date_edt));
        startDateEdit.setOnClickListener(this);

        endDateEdit = ((EditText)panel.findViewById(R.id.search_end_date_edt));
        endDateEdit.setOnClickListener(this);
        calendarList = ((ExpandableListView)rootView.findViewById(R.id.quotation_deal_calendar_list));
        // Registers this fragment so the activity can call onAction.
        activity.setResultListener(this);

        dateFormat = new SimpleDateFormat("yyyyMMdd");
        Calendar today = Calendar.getInstance();
        startDate = dateFormat.format(today.getTime());
        Calendar calendar = Calendar.getInstance();
        // Setting day 1 and then rolling back one day wraps within the same month to its last day,
        // because roll never changes the month. Any day in February 2023 gives 20230228.
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        endDate = dateFormat.format(calendar.getTime());
        startDateEdit.setText(startDate);
        endDateEdit.setText(endDate);

        calendarParser = new CalendarResponse();
        calendarItems = new ArrayList();
        tradeDates = new ArrayList();
        tradeDateParser = new TradeDateResponse();

        //查询交易日，在查询交易日详情
        final RequestParams params = new RequestParams();
        final String appId = DceMobileApplication.appId;
        params.put("appId", appId);
        // Trade dates are fetched first; the callback calls queryCalendar on both success and
        // failure, so the detail query always follows.
        ApiClient.postWithLoading(activity, tradeDatePath, params, new DealCalendarTradeDateCallback(this));
        return rootView;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The activity is notified and an open panel is closed, so the panel is not left open in
        // the activity after this fragment goes.
        activity.onStartLoad();
        if (panel.isOpen())
        {
            panel.close();
        }
        destroyed = true;
    }

    @Override
    public final void onPause()
    {
        super.onPause();
    }


    @Override
    public final void onAction()
    {
        // Invoked by the activity, which holds this fragment as its result listener; opens a
        // closed panel and closes an open one.
        panel.toggle();
    }

    @Override
    public final void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.search_start_date_edt:
                // The 7 and the map are passed unchanged to the activity. The map is built from
                // the last queried start date, not from the text being edited.
                activity.onFieldActionWithValue(7, this.startDateEdit, buildDateParams(this.startDateEdit, startDate), this.startDateEdit.getText().toString());
                break;
            case R.id.search_end_date_edt:
                activity.onFieldActionWithValue(7, this.endDateEdit, buildDateParams(this.endDateEdit, endDate), this.endDateEdit.getText().toString());
                break;
            case R.id.search_btn_top:

                String startDateTxt = this.startDateEdit.getText().toString();
                String endDateTxt = this.endDateEdit.getText().toString();
                // Only a parseable range whose end is not before its start updates the stored
                // dates and queries. Otherwise the stored range stays as it was and a toast is
                // shown.
                if (isValidRange(startDateTxt, endDateTxt))
                {
                    activity.onInitListeners();
                    activity.onStartLoad();
                    this.startDate = startDateTxt;
                    this.endDate = endDateTxt;
                    queryCalendar();
                }
                else
                {
                    Toast.makeText(activity, getResources().getString(R.string.date_error_msg), Toast.LENGTH_LONG).show();
                }
            default:
                break;
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent)
    {
        // Consumes the touch by returning true, after closing the panel and notifying the
        // activity.
        panel.close();
        activity.onStartLoad();
        return true;
    }

    private HashMap buildDateParams(EditText editText, String value)
    {
        editText.getText().toString();
        // Year prefix of the text now in the field, compared below with the year of value.
        String str = editText.getText().toString().substring(0, 4);
        // value must be in yyyyMMdd form; 20240315 gives y=2024, M=3, d=15.
        int y = Integer.parseInt(value.substring(0, 4));
        int M = Integer.parseInt(value.substring(4, 6));
        int d = Integer.parseInt(value.substring(6, 8));
        this.dateParams.clear();
        this.dateParams.put("startYear", DceMobileApplication.startYear);
        this.dateParams.put("endYear", y);
        this.dateParams.put("startMonth", 1);
        this.dateParams.put("currentEndMonth", M);
        boolean sameYear;
        if (String.valueOf(y).equals(str))
        {
            sameYear = true;
        }
        else
        {
            sameYear = false;
        }
        // When the field's year equals value's year, the month range ends at M; otherwise it runs
        // to 12. With value 20240315, a field of 20240101 gives endMonth 3 and a field of 20231201
        // gives 12.
        this.dateParams.put("endMonth", sameYear ? M : 12);
        this.dateParams.put("endDay", d);
        this.dateParams.put("astrictDay", 1);
        return this.dateParams;
    }


    /**
     * 验证截止日期是否不早于起始日期
     *
     * @param startStr 起始日期
     * @param endStr   截止日期
     * @return true:合法；false:不合法
     */
    private boolean isValidRange(String startStr, String endStr)
    {
        try
        {
            // Equal dates count as valid, and text that does not parse as yyyyMMdd leads to false
            // through the catch. The range 20240301 to 20240229 returns false.
            Date startDate = dateFormat.parse(startStr);
            Date endDate = dateFormat.parse(endStr);
            if (!endDate.before(startDate))
            {
                return true;
            }
        }
        catch (ParseException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 查询交易日详情
     */
    final void queryCalendar()
    {
        // Reads startDate and endDate at call time, so callers must update those fields before
        // calling.
        final RequestParams params = new RequestParams();
        final String appId = DceMobileApplication.appId;
        params.put("appId", appId);
        params.put("contractId", activity.contractNO);
        params.put("sDate", startDate);
        params.put("eDate", endDate);
        ApiClient.postWithLoading(activity, tradeCalendarPath, params, new DealCalendarCallback(this));
    }

    /**
     * 计算指定月份的最后一天
     *
     * @param year  年
     * @param month 月(1-12)
     * @return yyyyMMdd格式的日期
     */
    static String lastDayOfMonth(int year, int month)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so month 1 maps to January.
        calendar.set(Calendar.MONTH, month - 1);
        // The day is set to 1 before the maximum is taken, so today's day number cannot push the
        // date into the next month. The call (2024, 2) returns 20240229.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
    }
}
