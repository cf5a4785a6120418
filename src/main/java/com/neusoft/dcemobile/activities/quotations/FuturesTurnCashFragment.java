/*
 * Deal-list query screen with a slide-out search Panel that holds a delivery-month field, a year
 * field and start and end month fields. onCreateView fills the fields with the current year and
 * month and posts a trade-date request. TradeDateCallback may replace those defaults with its
 * second trade date, and in every case it then loads deals through reloadDeals. The search button
 * checks which fields are filled, builds year-month codes and calls queryDeals, whose replies
 * DealListCallback writes into this fragment's package-private fields. Variety changes arriving
 * through onIndexChanged repeat the last query for the new variety.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.adapter.TurnCashAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.market.TradeHistory;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class FuturesTurnCashFragment
        extends HandlerFragment
        implements OnClickListener, OnTouchListener, IndexListener,
        SimpleCallback
{

    private static String tradeDateApi = "getTradeDateList.do";

    private static String dealListApi = "getFtsDealList.do";

    private View rootView;

    private TextView titleView;

    private TextView titleView1;

    private TextView titleView2;

    /**
     * The panel is inflated separately and handed to the activity. Callbacks close it and pass it
     * to DialogUtils.showMessage.
     */
    Panel searchPanel;

    private Button searchButton;

    private Button monthClearButton;

    private Button yearClearButton;

    private EditText monthEdit;

    /**
     * The year and month fields are package-private so that TradeDateCallback can overwrite their
     * default text.
     */
    EditText yearEdit;

    EditText startMonthEdit;

    EditText endMonthEdit;

    /**
     * This map is reused for every picker call; it is cleared first, and its keys are read by the
     * activity's onPairValidate and onFormValidate.
     */
    private HashMap queryParams;

    ListView dealListView;

    /**
     * Holds the delivery-month code reused by reloadDeals. It starts as "", so no delivMonth
     * parameter is sent until a search sets it.
     */
    private String queryYearMonth;

    /**
     * These codes are the year text followed by a two-digit month, as built by buildYearMonth or
     * taken from a trade date.
     */
    String startMonthCode;

    String endMonthCode;

    private Calendar calendar;

    /**
     * The month is 1-based (Calendar.MONTH + 1). Both values may be replaced by TradeDateCallback
     * with the second trade date's year and month.
     */
    int currentYear;

    int currentMonth;

    /**
     * Parses deal-list replies in DealListCallback, while dealParser parses the trade-date reply
     * in TradeDateCallback.
     */
    TradeHistory tradeDateParser;

    TradeDateResponse dealParser;

    String selectedVariety;

    TurnCashAdapter dealAdapter;

    /**
     * Collects trade dates from TradeDateCallback, which reads its second entry.
     */
    ArrayList dealList;

    /**
     * These are the rows shown by dealAdapter; DealListCallback replaces them on the first reply
     * and refills them in place after that.
     */
    ArrayList dealItems;

    BaseFragmentActivity activity;

    boolean destroyed;

    /**
     * Concatenates year and month, padding a month of at most one character with "0". For example,
     * month "3" becomes "03" and "12" is unchanged. An empty month and empty year give "0", which
     * queryDeals treats as absent.
     */
    private static String buildYearMonth(
            String currentYear,
            String currentMonth)
    {
        if (currentMonth.length() <= 1)
        {
            currentMonth = "0" + currentMonth;
        }

        return new StringBuilder(currentYear).append(currentMonth).toString();
    }

    /**
     * varietyPos must index activity.items. selectedVariety is stored before posting so that
     * DealListCallback can discard replies for another variety.
     */
    private void queryDeals(
            int varietyPos, String startMonth,
            String endMonth, String deliveryMonth)
    {
        selectedVariety = ((Variety) activity.items.get(
                varietyPos)).getVarietyId();

        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);

        if (!TextUtils.isEmpty(selectedVariety))
        {
            params.put("varietyId", selectedVariety);
        }
        // The sMon and eMon values are left out only when they equal "0", the result of
        // buildYearMonth("", ""). Any other value is sent, including an empty string.
        if (!"0".equals(startMonth))
        {
            params.put("sMon", startMonth);
        }
        if (!"0".equals(endMonth))
        {
            params.put("eMon", endMonth);
        }
        // delivMonth is left out when it is null or empty, so a search without a delivery-month
        // code filters only by month range.
        if (!TextUtils.isEmpty(deliveryMonth))
        {
            params.put("delivMonth", deliveryMonth);
        }

        ApiClient.postWithLoading(
                activity, dealListApi,
                params, new DealListCallback(this));
    }

    /**
     * Prepares the bounds for the start/end month picker. The current values are the field
     * contents, or currentMonth when a field is empty. The range starts at 1 and ends at 12,
     * except in the current year. For example, with currentMonth 5 and the year field showing
     * currentYear, the range is 1 to 5. Non-numeric text in a month field makes Integer.parseInt
     * throw.
     */
    private void openMonthPicker()
    {
        queryParams.clear();

        String startMonth = startMonthEdit.getText().toString();
        String endMonth = endMonthEdit.getText().toString();

        queryParams.put(
                "startMonthCurrent",
                TextUtils.isEmpty(startMonth) ? currentMonth
                        : Integer.parseInt(startMonth));
        queryParams.put(
                "endMonthCurrent",
                TextUtils.isEmpty(endMonth) ? currentMonth
                        : Integer.parseInt(endMonth));
        queryParams.put("startMonth", 1);

        // The comparison is between strings, so a year field holding anything other than the exact
        // decimal text of currentYear allows all twelve months.
        if (String.valueOf(currentYear).equals(
                yearEdit.getText().toString()))
        {
            queryParams.put("endMonth", currentMonth);
        }
        else
        {
            queryParams.put("endMonth", 12);
        }

        activity.onPairValidate(startMonthEdit, endMonthEdit, queryParams);
    }

    /**
     * Repeats the last search state (month codes and delivery month) for the variety at position.
     * TradeDateCallback and onIndexChanged use it.
     */
    final void reloadDeals(int position)
    {
        queryDeals(position, startMonthCode, endMonthCode, queryYearMonth);
    }

    /**
     * This is called through the SimpleCallback registered with setResultListener in onCreateView,
     * and it opens or closes the search panel.
     */
    @Override
    public final void onAction()
    {
        searchPanel.toggle();
    }

    @Override
    public final void onIndexChanged(int position)
    {
        // Any open dialog is dismissed before the listeners are reset and the new variety's deals
        // are requested.
        DialogUtils.dismiss();

        activity.onInitListeners();
        reloadDeals(position);
    }

    @Override
    public final void onClick(View view)
    {

        switch (view.getId())
        {

            case R.id.search_month_edt_clear:
                monthEdit.setText("");
                break;

            // Clearing the year also clears both months. Otherwise the search check would reject a
            // month range that has no year.
            case R.id.search_year_edt_clear:
                yearEdit.setText("");
                startMonthEdit.setText("");
                endMonthEdit.setText("");
                break;

            case R.id.search_start_month_edit:
                openMonthPicker();
                break;

            case R.id.search_end_month_edit:
                openMonthPicker();
                break;

            // Fills the year picker's bounds: from the application's startYear up to currentYear,
            // with currentMonth as the last month. The current value is the field's number, or
            // currentYear when it is empty. All three fields are passed so that the activity can
            // update them together.
            case R.id.search_year_edt:
                queryParams.clear();
                queryParams.put(
                        "startYear", DceMobileApplication.startYear);
                queryParams.put("endYear", currentYear);
                queryParams.put("endMonth", currentMonth);

                String currentYearStr = yearEdit.getText().toString();

                queryParams.put(
                        "currentYear",
                        TextUtils.isEmpty(currentYearStr) ? currentYear
                                : Integer.parseInt(currentYearStr));

                activity.onFormValidate(yearEdit, startMonthEdit, endMonthEdit,
                        queryParams);

                break;

            case R.id.qft_search_btn:
                String monthCode = monthEdit.getText().toString();
                String yearCode = yearEdit.getText().toString();
                String startMonth = startMonthEdit.getText().toString();
                String endMonth = endMonthEdit.getText().toString();

                // Without a delivery-month code, the search needs the year and both months. It
                // reports which part is missing, and reaches the numeric comparison only when all
                // three are filled.
                if (TextUtils.isEmpty(monthCode))
                {
                    // 如果月份为空

                    if (TextUtils.isEmpty(yearCode)
                            && TextUtils.isEmpty(startMonth)
                            && TextUtils.isEmpty(endMonth))
                    {
                        // 月份、年、月三个都为空。
                        ToastUtil.showMessageToast(activity,
                                activity.getResources().getString(
                                        R.string.search_year_month_empty));
                    }
                    else if (TextUtils.isEmpty(yearCode)
                            && (!TextUtils.isEmpty(startMonth)
                            || !TextUtils.isEmpty(endMonth)))
                    {
                        // 年为空
                        ToastUtil.showMessageToast(activity,
                                activity.getResources().getString(
                                        R.string.search_year_empty));
                    }
                    else if (!TextUtils.isEmpty(yearCode)
                            && (TextUtils.isEmpty(startMonth)
                            || TextUtils.isEmpty(endMonth)))
                    {
                        // 月为空
                        ToastUtil.showMessageToast(activity,
                                activity.getResources().getString(
                                        R.string.search_month_empty));
                    }
                    else if ((Integer.parseInt(startMonth)
                            <= Integer.parseInt(endMonth)))
                    {
                        // The start month must not be after the end month, for example 3 to 7
                        // passes and 7 to 3 falls to the interval message. Both months get the
                        // same year.
                        activity.onInitListeners();
                        // 将月份和年份组装一下
                        startMonthCode = buildYearMonth(yearCode, startMonth);
                        endMonthCode = buildYearMonth(yearCode, endMonth);
                        // 设置查询月份。
                        int oPosition = activity.getMenuId();
                        // monthCode is empty on this path, so later reloadDeals calls also send no
                        // delivMonth.
                        queryYearMonth = monthCode;

                        activity.onStartLoad();
                        activity.onLoadFinished();
                        // onStartLoad and onLoadFinished are called, in that order, before the
                        // request is posted, matching the delivery-month path.
                        queryDeals(oPosition, startMonthCode,
                                endMonthCode, "");
                    }
                    else
                    {
                        ToastUtil.showMessageToast(activity,
                                getResources().getString(
                                        R.string.search_month_interval));
                    }

                }
                else
                {
                    // 如果月份不为空。

                    // 进行月验证。
                    if (monthCode.length() >= 4
                            && Integer.parseInt(monthCode.substring(2, 4)) > 0
                            && Integer.parseInt(monthCode.substring(2, 4)) < 13)
                    {

                        // 进行年验证。
                        if (TextUtils.isEmpty(yearCode)
                                && !TextUtils.isEmpty(startMonth)
                                && !TextUtils.isEmpty(endMonth))
                        {
                            // This branch is reached only when the delivery-month code has at
                            // least four characters and its third and fourth characters parse to
                            // 01 through 12; non-digit characters there make parseInt throw. A
                            // month range without a year is rejected.
                            ToastUtil.showMessageToast(activity,
                                    activity.getResources().getString(
                                            R.string.search_year_empty));
                        }
                        else if (!TextUtils.isEmpty(yearCode)
                                && (TextUtils.isEmpty(startMonth)
                                || TextUtils.isEmpty(endMonth)))
                        {
                            // A year with only one month filled is rejected.
                            ToastUtil.showMessageToast(activity,
                                    activity.getResources().getString(
                                            R.string.search_month_empty));
                        }
                        else if (!TextUtils.isEmpty(startMonth)
                                && !TextUtils.isEmpty(endMonth)
                                && (Integer.parseInt(startMonth)
                                > Integer.parseInt(endMonth)))
                        {
                            // Both months filled in reverse order are rejected.
                            ToastUtil.showMessageToast(activity,
                                    activity.getResources().getString(
                                            R.string.search_month_interval));
                        }
                        else
                        {
                            // This branch also accepts a delivery-month code with no year and no
                            // months. In that case buildYearMonth("", "") gives "0" for both
                            // codes, queryDeals drops sMon and eMon, and the request filters by
                            // delivery month only.
                            activity.onInitListeners();
                            startMonthCode = buildYearMonth(
                                    yearCode, startMonth);
                            endMonthCode = buildYearMonth(
                                    yearCode, endMonth);

                            // 设置查询月份。
                            int position = activity.getMenuId();
                            // The code is stored so that a later variety change repeats the same
                            // delivery-month filter.
                            queryYearMonth = monthCode;

                            activity.onStartLoad();
                            activity.onLoadFinished();
                            queryDeals(
                                    position, startMonthCode,
                                    endMonthCode, monthCode);
                        }
                    }
                    else
                    {
                        // A code shorter than four characters, or with a month part outside 01 to
                        // 12, gets this message.
                        ToastUtil.showMessageToast(
                                activity,
                                activity.getResources().getString(
                                        R.string.search_month_error_msg));
                    }
                }
                break;
        }
    }

    /**
     * Builds the views and sets the default search state, then posts only the trade-date request.
     * The first deal query is sent by TradeDateCallback once that request answers.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState)
    {
        activity = (BaseFragmentActivity) getActivity();
        activity.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        rootView = inflater.inflate(
                R.layout.quotation_futures_turn_cash, null);
        // The search panel is inflated without a parent and attached by the activity through
        // onPanelAttached.
        searchPanel = (Panel) inflater.inflate(
                R.layout.quotation_futures_turn_cash_panel, null);

        titleView = (TextView) rootView.findViewById(R.id.qftc_title_txt);
        titleView1 = (TextView) rootView.findViewById(R.id.qftc_title_txt1);
        titleView2 = (TextView) rootView.findViewById(R.id.qftc_title_txt2);

        titleView.setBackgroundColor(
                activity.getResources().getColor(R.color.h_title_gray));
        titleView1.setBackgroundColor(
                activity.getResources().getColor(R.color.h_title_gray));
        titleView2.setBackgroundColor(
                activity.getResources().getColor(R.color.h_title_gray));
        activity.onPanelAttached(searchPanel);

        // 添加监听器
        searchPanel.setOnPanelListener(new TurnCashPanelListener(this));

        queryParams = new HashMap();

        calendar = Calendar.getInstance();

        // 获取当前的年与月份。
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to get month numbers 1 to 12, matching the
        // month fields and the picker bounds.
        currentMonth = calendar.get(Calendar.MONTH) + 1;

        searchButton = (Button) searchPanel.findViewById(R.id.qft_search_btn);
        monthClearButton = (Button) searchPanel
                .findViewById(R.id.search_month_edt_clear);
        yearClearButton = (Button) searchPanel
                .findViewById(R.id.search_year_edt_clear);

        searchButton.setOnClickListener(this);
        monthClearButton
                .setOnClickListener(this);
        yearClearButton.setOnClickListener(this);

        monthEdit = (EditText) searchPanel
                .findViewById(R.id.search_month_edt);
        yearEdit = (EditText) searchPanel
                .findViewById(R.id.search_year_edt);
        startMonthEdit = (EditText) searchPanel
                .findViewById(R.id.search_start_month_edit);
        endMonthEdit = (EditText) searchPanel
                .findViewById(R.id.search_end_month_edit);

        startMonthEdit.setOnClickListener(this);
        endMonthEdit.setOnClickListener(this);
        yearEdit.setOnClickListener(this);

        // 只做监听
        monthEdit.setOnTouchListener(this);
        // TYPE_NULL stops typed input into the delivery-month field, so it changes only through
        // whatever the activity's onFieldReady does on touch.
        monthEdit.setInputType(InputType.TYPE_NULL);

        yearEdit.setText(String.valueOf(currentYear));
        startMonthEdit.setText(String.valueOf(currentMonth));
        endMonthEdit.setText(String.valueOf(currentMonth));

        // The default codes cover just the current month, with no delivery month, until
        // TradeDateCallback or a search changes them.
        startMonthCode = buildYearMonth(
                String.valueOf(currentYear),
                String.valueOf(currentMonth));
        endMonthCode = startMonthCode;
        queryYearMonth = "";

        // Registering as result listener routes the activity's action to onAction, and as index
        // listener routes variety changes to onIndexChanged.
        activity.setResultListener(this);

        activity.setIndexListener(this);

        dealListView = (ListView) rootView.findViewById(
                R.id.quotation_futures_turn_cash_list);

        dealItems = new ArrayList();

        tradeDateParser = new TradeHistory();
        dealParser = new TradeDateResponse();

        dealList = new ArrayList();

        RequestParams params = new RequestParams();
        params.put(
                "appId", DceMobileApplication.appId);

        // The trade-date reply, or its failure, triggers reloadDeals with the activity's menu
        // index.
        ApiClient.postWithLoading(
                activity, tradeDateApi,
                params, new TradeDateCallback(this));

        return rootView;
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        // The flag is set before the activity calls, so DealListCallback ignores any reply that
        // arrives afterwards.
        destroyed = true;

        activity.onLoadFinished();
        activity.onStartLoad();

        // A search panel left open is closed as the fragment goes away.
        if (searchPanel.isOpen())
        {
            searchPanel.close();
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();

    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        activity.onFieldReady(monthEdit);
        // Returning false leaves the touch unconsumed, so the field still gets its normal touch
        // handling after onFieldReady.
        return false;
    }

}
