/*
 * Lists rise/fall events for the variety selected in the host activity's menu, between a start and
 * an end date in the same year. onCreateView builds the list and a slide-out Panel and defaults
 * both dates to yesterday. It then fetches the trade-date list; RiseFallDateCallback replaces the
 * defaults and triggers the first requestForVariety. The date fields open a picker in the activity
 * through onFieldActionWithValue with bounds from buildDateParams, and the search button validates
 * the range before posting. Replies go to RiseFallDetailCallback, which shares items, adapter,
 * listView, client, selectedVariety and destroyed with this fragment through package-private
 * fields. Menu changes arrive through onIndexChanged and reuse the stored dates.
 */
package com.neusoft.dcemobile.activities.quotations;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.activities.base.IndexListener;
import com.neusoft.dcemobile.activities.base.SimpleCallback;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.market.TradeDetailResponse;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class RiseFallFragment extends HandlerFragment implements
        View.OnClickListener, IndexListener, SimpleCallback {

    private static String riseFallPath = "getRiseFallEventList.do";

    private View rootView;
    private Button searchButton;
    Panel panel;
    EditText startDateEdit;
    EditText endDateEdit;
    /**
     * One map reused by every buildDateParams call, so each call returns this same object.
     */
    private HashMap params;
    BaseFragmentActivity activity;
    private SimpleDateFormat dateFormat;
    List items;
    com.neusoft.dcemobile.adapter.StopSearchAdapter adapter;
    TradeDetailResponse client;
    /**
     * currentYear and currentMonth start from today in onCreateView; RiseFallDateCallback later
     * overwrites all three from the chosen trade date.
     */
    int currentYear;
    int currentMonth;
    int currentDay;
    String selectedVariety;
    String startDate;
    String endDate;
    boolean destroyed;
    private TextView titleFirst;
    private TextView titleSecond;
    private TextView titleThird;
    private TextView titleFourth;

    private static String tradeDatePath = "getTradeDateList.do";

    TradeDateResponse responseParser;
    /**
     * Filled by RiseFallDateCallback through addAll, so a second date reply would append rather
     * than replace.
     */
    ArrayList tradeDates;

    ListView listView;

    /**
     * Builds the picker bounds: years from DceMobileApplication.startYear to currentYear, with
     * currentDay and currentMonth as the end point. The map is cleared first so no key from an
     * earlier build remains.
     */
    private HashMap buildDateParams(EditText editText) {
        String strDate = editText.getText().toString();
        String year = strDate.substring(0, 4);
        params.clear();
        params.put("startYear", DceMobileApplication.startYear);
        params.put("endYear", currentYear);
        params.put("startMonth", 1);
        params.put("currentEndMonth", currentMonth);
        // If the field's year equals currentYear, endMonth is currentMonth (say 6); a field in any
        // other year gets 12. The field is assumed to hold at least four characters.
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
            // Code 7 and the bounds map are passed with the field and its text so the activity can
            // present the picker.
            activity.onFieldActionWithValue(7, startDateEdit,
                    buildDateParams(startDateEdit), startDateEdit.getText()
                            .toString());
            break;
        }
        case R.id.search_end_date_edt: {
            activity.onFieldActionWithValue(7, endDateEdit,
                    buildDateParams(endDateEdit), endDateEdit.getText()
                            .toString());
            break;
        }
        case R.id.search_btn_top: {
            String startDateTxt = startDateEdit.getText().toString();
            String endDateTxt = endDateEdit.getText().toString();
            // Only the first four characters, the years, are compared, so a range crossing a year
            // boundary gets the year error toast before order is checked.
            if (startDateTxt.substring(0, 4).equals(
                    endDateTxt.substring(0, 4))) {
                if (isDateRangeValid(startDateTxt, endDateTxt)) {
                    activity.onInitListeners();
                    int id = activity.getMenuId();
                    // Stored only after validation, so a rejected search leaves the dates used by
                    // onIndexChanged unchanged.
                    startDate = startDateTxt;
                    endDate = endDateTxt;
                    activity.onStartLoad();
                    requestRiseFall(id, startDate, endDate);
                } else {
                    Toast.makeText(activity,
                            getResources().getString(R.string.date_error_msg),
                            Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(activity,
                        getResources().getString(R.string.date_year_error_msg),
                        Toast.LENGTH_LONG).show();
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
        rootView = inflater.inflate(R.layout.quotation_contract_stop_search,
                null);
        panel = (Panel) inflater.inflate(R.layout.quotation_deal_calendar_panel,
                null);
        titleFirst = (TextView) rootView.findViewById(R.id.qcss_title_txt);
        titleSecond = (TextView) rootView.findViewById(R.id.qcss_title_txt1);
        titleThird = (TextView) rootView.findViewById(R.id.qcss_title_txt2);
        titleFourth = (TextView) rootView.findViewById(R.id.qcss_title_txt3);
        titleFirst.setBackgroundColor(activity.getResources().getColor(
                R.color.h_title_gray));
        titleSecond.setBackgroundColor(activity.getResources().getColor(
                R.color.h_title_gray));
        titleThird.setBackgroundColor(activity.getResources().getColor(
                R.color.h_title_gray));
        titleFourth.setBackgroundColor(activity.getResources().getColor(
                R.color.h_title_gray));
        activity.onPanelAttached(panel);
        panel.setOnPanelListener(new RiseFallPanelListener(this));
        params = new HashMap();
        searchButton = (Button) panel.findViewById(R.id.search_btn_top);
        searchButton.setOnClickListener(this);
        startDateEdit = (EditText) panel
                .findViewById(R.id.search_start_date_edt);
        startDateEdit.setOnClickListener(this);

        endDateEdit = (EditText) panel.findViewById(R.id.search_end_date_edt);
        endDateEdit.setOnClickListener(this);

        listView = (ListView) rootView.findViewById(R.id.list);
        activity.setResultListener(this);
        activity.setIndexListener(this);

        dateFormat = new SimpleDateFormat("yyyyMMdd");

        Calendar today = Calendar.getInstance();

        currentYear = today.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added to get 1–12.
        currentMonth = today.get(Calendar.MONTH) + 1;

        // Defaults both dates to yesterday; the year and month above were taken from today before
        // this step.
        today.add(Calendar.DAY_OF_MONTH, -1);

        startDate = dateFormat.format(today.getTime());

        endDate = startDate;

        startDateEdit.setText(startDate);
        endDateEdit.setText(endDate);

        tradeDates = new ArrayList();
        responseParser = new TradeDateResponse();
        client = new TradeDetailResponse();
        items = new ArrayList();

        RequestParams dateParams = new RequestParams();
        dateParams.put("appId", DceMobileApplication.appId);
        ApiClient.postWithLoading(activity, tradeDatePath, dateParams,
                new RiseFallDateCallback(this));
        return rootView;
    }

    @Override
    public void onIndexChanged(int position) {
        DialogUtils.dismiss();
        activity.onInitListeners();
        // Reloads the newly chosen variety with the stored startDate and endDate.
        requestForVariety(position);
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
        // Set so RiseFallDetailCallback drops any reply that arrives after this point.
        destroyed = true;
        activity.onStartLoad();
        if (panel.isOpen()) {
            panel.close();
        }
    }

    /**
     * selectedVariety is updated before posting so the reply can be matched against it. This post
     * uses ApiClient.post rather than postWithLoading; the search path calls onStartLoad on the
     * activity itself.
     */
    private void requestRiseFall(int position, String startDate, String endDate) {
        selectedVariety = ((Variety) activity.items.get(position))
                .getVarietyId();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("varietyId", selectedVariety);
        params.put("sDate", startDate);
        params.put("eDate", endDate);
        ApiClient.post(riseFallPath, params, new RiseFallDetailCallback(this));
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
    final void requestForVariety(int position) {
        requestRiseFall(position, startDate, endDate);
    }
}
