/*
 * Shows a trading calendar for the variety selected in the host activity's menu, as an expandable
 * list, over a start/end date range set in a slide-out Panel. onCreateView sets default dates,
 * builds the views and fetches the trade-date list. TradeCalendarDateCallback then replaces the
 * dates and calls requestVariety, which posts the range through requestCalendar to a
 * QuotationListHandler bound to this fragment. The search button only checks that the end is not
 * before the start, then reloads. The date fields open a picker in the activity with bounds built
 * from the stored dates. Menu changes reuse the stored range through onIndexChanged.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.adapter.CalendarAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.CalendarResponse;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class TradeCalendarFragment extends HandlerFragment implements
        View.OnClickListener, IndexListener, SimpleCallback {

    private static String tradeCalendarPath = "getTradeCalendarList.do";
    private View rootView;
    ExpandableListView calendarList;
    private Button searchButton;
    Panel panel;
    EditText startDateEdit;
    EditText endDateEdit;
    private HashMap params;
    BaseFragmentActivity activity;
    private SimpleDateFormat dateFormat;
    ArrayList groups;
    CalendarAdapter adapter;
    String selectedVariety;
    CalendarResponse calendarClient;
    String startDate;
    String endDate;
    boolean destroyed;
    private static String tradeDatePath = "getTradeDateList.do";
    /**
     * Parser for the trade-date reply; TradeCalendarDateCallback reads it and appends its dates to
     * tradeDates.
     */
    TradeDateResponse responseParser;

    ArrayList tradeDates;

    // Returns the last day of the given month (1-based) as yyyyMMdd.
    static String lastDayOfMonth(int year, int month) {
        Calendar endOfMonth = Calendar.getInstance();
        endOfMonth.set(Calendar.YEAR, year);
        // Calendar months are zero-based, hence month - 1. DATE is set to 1 before the month's
        // maximum is taken, so a current day of 31 cannot roll a shorter month forward. For
        // example, February of a leap year gives 29 and the string ends in 0229.
        endOfMonth.set(Calendar.MONTH, month - 1);
        endOfMonth.set(Calendar.DATE, 1);
        int day = endOfMonth
                .getActualMaximum(Calendar.DATE);
        endOfMonth.set(Calendar.DATE, day);
        return new SimpleDateFormat("yyyyMMdd")
                .format(endOfMonth.getTime());
    }

    /**
     * Unlike the rise/fall screen, the reference year, month and day come from the stored date
     * passed in, not from today, so the picker's end point follows startDate or endDate.
     */
    private HashMap buildDateParams(EditText editText, String date) {
        String strDate = editText.getText().toString();
        String year = strDate.substring(0, 4);

        int currentYear = Integer.parseInt(date.substring(0, 4));
        int currentMonth = Integer.parseInt(date.substring(4, 6));
        int currentDay = Integer.parseInt(date.substring(6, 8));
        params.clear();
        params.put("startYear", DceMobileApplication.startYear);
        params.put("endYear", currentYear);
        params.put("startMonth", 1);
        params.put("currentEndMonth", currentMonth);
        params.put("endMonth",
                String.valueOf(currentYear).equals(year) ? currentMonth : 12);
        params.put("endDay", currentDay);
        params.put("astrictDay", 1);
        return params;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.search_start_date_edt: {
            activity.onFieldActionWithValue(7, startDateEdit,
                    buildDateParams(startDateEdit, startDate), startDateEdit
                            .getText().toString());
            break;
        }
        case R.id.search_end_date_edt: {
            activity.onFieldActionWithValue(7, endDateEdit,
                    buildDateParams(endDateEdit, endDate), endDateEdit
                            .getText().toString());
            break;
        }
        case R.id.search_btn_top: {
            String startDateTxt = startDateEdit.getText().toString();
            String endDateTxt = endDateEdit.getText().toString();
            // Only order is checked here, with no same-year rule; equal dates pass.
            if (isDateRangeValid(startDateTxt, endDateTxt)) {
                activity.onInitListeners();
                int id = activity.getMenuId();
                // Stored only after validation, so a rejected search leaves the range used by
                // onIndexChanged unchanged.
                startDate = startDateTxt;
                endDate = endDateTxt;
                activity.onStartLoad();
                requestCalendar(id, startDate, endDate);
            } else {
                ToastUtil.showMessageToast(activity, getResources()
                        .getString(R.string.date_error_msg));
            }
            break;
        }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        activity = (BaseFragmentActivity) getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.quotation_deal_calendar, null);
        panel = (Panel) inflater.inflate(R.layout.quotation_deal_calendar_panel,
                null);
        activity.onPanelAttached(panel);
        params = new HashMap();
        searchButton = (Button) panel.findViewById(R.id.search_btn_top);
        searchButton.setOnClickListener(this);
        startDateEdit = (EditText) panel
                .findViewById(R.id.search_start_date_edt);
        startDateEdit.setOnClickListener(this);

        endDateEdit = (EditText) panel.findViewById(R.id.search_end_date_edt);
        endDateEdit.setOnClickListener(this);
        panel.setOnPanelListener(new QuotationPanelListener(this));

        calendarList = (ExpandableListView) rootView
                .findViewById(R.id.quotation_deal_calendar_list);
        activity.setResultListener(this);
        activity.setIndexListener(this);

        dateFormat = new SimpleDateFormat("yyyyMMdd");

        Calendar today = Calendar.getInstance();
        startDate = dateFormat.format(today.getTime());
        Calendar headThisMonth = Calendar.getInstance();
        headThisMonth.set(Calendar.DAY_OF_MONTH, 1);
        // roll wraps within the month without changing it, so rolling day 1 back by one lands on
        // the month's last day, such as 30 in a 30-day month.
        headThisMonth.roll(Calendar.DAY_OF_MONTH, -1);
        endDate = dateFormat.format(headThisMonth.getTime());
        startDateEdit.setText(startDate);
        endDateEdit.setText(endDate);
        calendarClient = new CalendarResponse();
        groups = new ArrayList();
        tradeDates = new ArrayList();
        responseParser = new TradeDateResponse();
        RequestParams dateParams = new RequestParams();
        dateParams.put("appId", DceMobileApplication.appId);
        ApiClient.postWithLoading(activity, tradeDatePath, dateParams,
                new TradeCalendarDateCallback(this));
        return rootView;
    }

    @Override
    public void onIndexChanged(int position) {
        DialogUtils.dismiss();
        activity.onInitListeners();
        requestVariety(position);
    }

    @Override
    public void onAction() {
        panel.toggle();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets destroyed and cancels requests through ApiClient for this activity before telling
        // the activity and closing an open panel.
        destroyed = true;
        ApiClient.cancel(activity);
        activity.onStartLoad();
        if (panel.isOpen()) {
            panel.close();
        }
    }

    private void requestCalendar(int position, String startDate, String endDate) {
        // selectedVariety is recorded before posting so the reply handler can compare it; List.get
        // throws if position falls outside activity.items.
        selectedVariety = ((Variety) activity.items.get(position))
                .getVarietyId();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("varietyId", selectedVariety);
        params.put("sDate", startDate);
        params.put("eDate", endDate);
        ApiClient.postWithLoading(activity, tradeCalendarPath, params,
                new QuotationListHandler(this));
    }

    /**
     * Equal dates count as valid. A parse failure is printed and yields false. SimpleDateFormat is
     * lenient by default, so out-of-range fields roll over instead of failing.
     */
    private boolean isDateRangeValid(String startDate, String endDate) {
        boolean isValid = false;
        try {
            Date start = dateFormat.parse(startDate);
            Date end = dateFormat.parse(endDate);
            if (!end.before(start)) {
                isValid = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Entry point used by the date callback and by onIndexChanged, always with the stored date
     * range.
     */
    final void requestVariety(int position) {
        requestCalendar(position, startDate, endDate);
    }
}
