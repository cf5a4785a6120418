/*
 * Requests contract statistics for the selected variety over a month range within a single year,
 * chosen in a slide panel with content, year and month fields. onCreateView fills the fields from
 * the device calendar and first requests the trade date list. MostQuotTradeDateCallback may then
 * move the default year and month before calling fetchPage for the first quotations request. Later
 * requests come from the search button and from index changes, and MostQuotCallback writes the
 * results into items and quotAdapter. startDate, endDate and contentType hold the last query so
 * that fetchPage can repeat it.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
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
import com.neusoft.dcemobile.adapter.QuoteMultiTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.StatisticsResponse;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 *
 * 合约按月统计查询
 *
 */
public final class ContractMostQuotFragment extends HandlerFragment implements
        View.OnClickListener, IndexListener, SimpleCallback {

    private static String contractMostQuotUrl = "getContractMostQuotList.do";
    private static String tradeDateListUrl = "getTradeDateList.do";

    private View rootView;
    TableFixHeaders table;
    BaseFragmentActivity activity;
    /**
     * Rows shown by quotAdapter. The parser's list replaces them on the first successful load, and
     * later loads refill them in place.
     */
    ArrayList<String[]> items;
    ArrayList<String[]> headers;
    ArrayList<int[]> columnWidths;
    QuoteMultiTableAdapter quotAdapter;

    StatisticsResponse quotParser;
    TradeDateResponse tradeDateParser;
    /**
     * Variety of the latest request; MostQuotCallback ignores any response whose variety differs.
     */
    String varietyId;
    /**
     * Content code, "1" to "4" when taken from contentCodeMap. It is sent as the content parameter
     * and also used to parse the response.
     */
    String contentType = "1";
    /**
     * Year-month strings as built by buildDate, sent as sMon and eMon.
     */
    String startDate, endDate;
    ArrayList<String> tradeDates;

    boolean destroyed;

    Panel panel;
    EditText searchContentEdit, yearEdit, startMonthEdit, endMonthEdit;
    /**
     * Maps each displayed content name to its code string.
     */
    private HashMap contentCodeMap;
    /**
     * Reused map of bounds handed to the activity's picker and validation calls; it is cleared
     * before each use.
     */
    private HashMap paramMap;

    private Calendar calendar;
    /**
     * Default year and month from the device calendar (month 1 to 12), possibly overwritten from
     * the trade date list. They bound the year and month choices.
     */
    int currentYear, currentMonth;
    private String[] contentNames;
    private Button searchButton;
    /**
     * Set after the first non-empty result so the layout toast appears once.
     */
    boolean initialLoadDone;

    /**
     * Left-pads a one-character month with "0" and appends it to the year text. Month "7" becomes
     * "07", "11" stays as it is, and an empty month turns into a lone "0".
     */
    private static String buildDate(String dateString, String month) {
        if (month.length() <= 1) {
            month = "0" + month;
        }
        dateString = dateString + month;
        return dateString;
    }

    /**
     * Stores the variety id before posting so the callback can match the response against the
     * current selection. menuId must be a valid index into activity.items.
     */
    private void requestQuotations(int menuId, String startDate, String endDate, String contentType) {
        varietyId = ((Variety) activity.items.get(menuId)).getVarietyId();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("varietyId", varietyId);
        params.put("sMon", startDate);
        params.put("eMon", endDate);
        params.put("content", contentType);
        ApiClient.postWithLoading(activity, contractMostQuotUrl, params, new MostQuotCallback(this));
    }

    /**
     * Repeats the query with the stored range and content type; it runs after index changes and
     * after the trade date request.
     */
    final void fetchPage(int menuId) {
        requestQuotations(menuId, startDate, endDate, contentType);
    }

    /**
     * Gives the activity the current start and end months plus the allowed bounds. These are
     * months 1 to currentMonth when the year field equals currentYear, otherwise 1 to 12. Both
     * month fields must hold integer text, or parseInt throws.
     */
    private void applyMonthFilter() {
        paramMap.clear();
        String startMon = startMonthEdit.getText().toString();
        String endMon = endMonthEdit.getText().toString();
        paramMap.put("startMonthCurrent", Integer.parseInt(startMon));
        paramMap.put("endMonthCurrent", Integer.parseInt(endMon));
        paramMap.put("startMonth", 1);
        String year = yearEdit.getText().toString();
        if (String.valueOf(currentYear).equals(year)) {
            paramMap.put("endMonth", currentMonth);
        } else {
            paramMap.put("endMonth", 12);
        }
        activity.onPairValidate(startMonthEdit, endMonthEdit, paramMap);
    }

    @Override
    public void onAction() {
        panel.toggle();
    }

    /**
     * Dismisses any shown dialog and reloads for the new variety with the stored filters, without
     * rereading the panel fields.
     */
    @Override
    public void onIndexChanged(int menuId) {
        DialogUtils.dismiss();
        activity.onInitListeners();
        fetchPage(menuId);
    }

    /**
     * Parses the stored content code, so it returns 1 to 4 whenever contentType came from
     * contentCodeMap.
     */
    public int getCurrentType() {
        return Integer.parseInt(contentType);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Year field: the bounds run from the application's startYear to currentYear, and
            // currentMonth is passed along as endMonth.
            case R.id.search_year_edt:
                paramMap.clear();
                paramMap.put("startYear", DceMobileApplication.startYear);
                paramMap.put("endYear", currentYear);
                paramMap.put("endMonth", currentMonth);
                paramMap.put("currentYear", Integer.parseInt(yearEdit.getText().toString()));
                activity.onFormValidate(yearEdit, startMonthEdit, endMonthEdit, paramMap);
                break;
            // Content field: passes the code of the current name. A name absent from
            // contentCodeMap yields null, and parseInt then throws.
            case R.id.search_content_edt:
                paramMap.clear();
                String contentText = searchContentEdit.getText().toString();
                String contentTypeStr = (String) contentCodeMap.get(contentText);
                paramMap.put("current", Integer.parseInt(contentTypeStr));
                activity.onFieldAction(4, searchContentEdit, paramMap);
                break;
            case R.id.search_start_month_edit:
                applyMonthFilter();
                break;
            case R.id.search_end_month_edit:
                applyMonthFilter();
                break;
            // Search button: both months use the one year field, so a query never spans two years.
            case R.id.qcms_search_btn:
                String contentName = searchContentEdit.getText().toString();
                String year = yearEdit.getText().toString();
                String startMonth = startMonthEdit.getText().toString();
                String endMonth = endMonthEdit.getText().toString();
                // Months are compared as numbers, so "09" sorts before "10". A reversed range only
                // shows a toast and sends nothing.
                if (Integer.parseInt(startMonth) > Integer.parseInt(endMonth)) {
                    ToastUtil.showMessageToast(activity, getResources().getString(R.string.date_error_msg));
                    break;
                }
                activity.onInitListeners();
                startDate = buildDate(year, startMonth);
                endDate = buildDate(year, endMonth);
                // The content code is stored before the request so MostQuotCallback parses the
                // response with the same code.
                contentType = (String) contentCodeMap.get(contentName);
                int menuId = activity.getMenuId();
                activity.onStartLoad();
                requestQuotations(menuId, startDate, endDate, contentType);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        activity = (BaseFragmentActivity) getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.table, null);
        // The panel is inflated separately and handed to the activity, so its fields are found
        // through panel, not rootView.
        panel = (Panel) inflater.inflate(R.layout.quotation_contract_max_statistics_panel, null);
        activity.onPanelAttached(panel);
        // 找到表格
        table = (TableFixHeaders) rootView.findViewById(R.id.table);
        final Resources res = activity.getResources();
        // Headers and widths are read as groups for QuoteMultiTableAdapter: four header arrays and
        // three width arrays.
        headers = new ArrayList<>();
        headers.add(res.getStringArray(R.array.qcms_head_txt1));
        headers.add(res.getStringArray(R.array.qcms_head_txt2));
        headers.add(res.getStringArray(R.array.qcms_head_txt3));
        headers.add(res.getStringArray(R.array.qcms_head_txt4));
        columnWidths = new ArrayList<>();
        columnWidths.add(res.getIntArray(R.array.qcms_head_width1));
        columnWidths.add(res.getIntArray(R.array.qcms_head_width2));
        columnWidths.add(res.getIntArray(R.array.qcms_head_width3));

        paramMap = new HashMap();
        contentCodeMap = new HashMap();
        // Names come from the application, and the first four map by position to codes "1" to "4",
        // so the array needs at least four entries.
        contentNames = ((DceMobileApplication) activity.getApplication()).contentNames;
        contentCodeMap.put(contentNames[0], "1");
        contentCodeMap.put(contentNames[1], "2");
        contentCodeMap.put(contentNames[2], "3");
        contentCodeMap.put(contentNames[3], "4");

        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the + 1.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        // 内容
        searchContentEdit = (EditText) panel.findViewById(R.id.search_content_edt);
        searchContentEdit.setText(contentNames[0]);

        yearEdit = (EditText) panel.findViewById(R.id.search_year_edt);
        yearEdit.setText(String.valueOf(currentYear));

        startMonthEdit = (EditText) panel.findViewById(R.id.search_start_month_edit);
        endMonthEdit = (EditText) panel.findViewById(R.id.search_end_month_edit);

        startMonthEdit.setOnClickListener(this);
        endMonthEdit.setOnClickListener(this);
        yearEdit.setOnClickListener(this);
        searchContentEdit.setOnClickListener(this);

        // Shows the month with two digits; for example, 3 becomes "03".
        startMonthEdit.setText(String.valueOf(currentMonth >= 10 ? currentMonth
                : "0" + currentMonth));

        endMonthEdit.setText(String.valueOf(currentMonth >= 10 ? currentMonth
                : "0" + currentMonth));

        // The default query covers just the current month.
        startDate = buildDate(String.valueOf(currentYear),
                String.valueOf(currentMonth));
        endDate = startDate;

        searchButton = (Button) panel.findViewById(R.id.qcms_search_btn);
        searchButton.setOnClickListener(this);

        panel.setOnPanelListener(new FragmentPanelListener(this));

        activity.setResultListener(this);
        activity.setIndexListener(this);

        items = new ArrayList<>();
        quotParser = new StatisticsResponse();
        tradeDateParser = new TradeDateResponse();
        tradeDates = new ArrayList<>();
        // 请求交易日期
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        ApiClient.postWithLoading(activity, tradeDateListUrl, params, new MostQuotTradeDateCallback(this));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first so that callbacks arriving later skip their UI work.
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

}
