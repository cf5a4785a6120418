/*
 * Shows delivery breach records of the selected variety in a fixed-header table, filtered by a
 * start and end month entered in a slide-out panel. On view creation it fills the month fields
 * with January through the current month and first asks only for the trade date list.
 * TradeDateHandler then replaces the range with one derived from the returned dates, and
 * afterwards, on success or failure, it starts the first breach load. Later loads come from the
 * search button, which validates the typed range, or from index changes, which reuse the stored
 * months. DeliveryBreachHandler fills breachRows and the adapter, using destroyed and varietyId to
 * ignore late or stale replies.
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
import com.neusoft.dcemobile.adapter.DeliveryBreachAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.market.DeliveryResponse;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class DeliveryBreachFragment extends HandlerFragment implements View.OnClickListener, IndexListener, SimpleCallback {

    private static String breachUrl = "getDeliveryBreachList.do";
    private static String tradeDateUrl = "getTradeDateList.do";
    private View rootView;
    EditText startDateEdit, endDateEdit;
    /**
     * Pattern yyyyMM, used both to format the default end month and to parse the two fields in
     * isValidRange.
     */
    private SimpleDateFormat monthFormat;
    private Button searchButton;

    TableFixHeaders breachTable;
    DeliveryBreachAdapter breachAdapter;
    BaseFragmentActivity activity;
    /**
     * Row list given to the adapter; once the adapter exists, the handler updates this list in
     * place instead of replacing it.
     */
    ArrayList breachRows;
    /**
     * startMonth and endMonth are the yyyyMM range sent as sMon and eMon. They are set by the
     * defaults, by TradeDateHandler, and by the search button.
     */
    String varietyId, startMonth, endMonth;
    DeliveryResponse breachModel;
    TradeDateResponse tradeDateModel;
    String[] headerTexts;
    ArrayList tradeDates;
    int[] headerWidths;
    /**
     * Becomes true when the first non-empty result has shown the layout toast, so that toast
     * appears at most once per fragment.
     */
    boolean dataLoaded;
    boolean destroyed;
    /**
     * Both are set by TradeDateHandler from the chosen trade date's year and month number. They
     * stay 0 until that reply arrives and are read only by buildQueryParams.
     */
    int startYear, endMonthNumber;
    Panel panel;

    /**
     * menuId indexes activity.items, whose entry must be a Variety; varietyId is saved first so
     * the handler can reject replies for another variety.
     */
    private void loadBreaches(int menuId, String startMonth, String endMonth) {
        varietyId = ((Variety) activity.items.get(menuId)).getVarietyId();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("varietyId", varietyId);
        params.put("sMon", startMonth);
        params.put("eMon", endMonth);

        ApiClient.postWithLoading(activity, breachUrl, params, new DeliveryBreachHandler(this));
    }

    /**
     * Equal months pass, so the same value in both fields is a valid one-month range. An end
     * before the start, or either text failing to parse, returns false. A default SimpleDateFormat
     * parses leniently, so an out-of-range month rolls into the next year instead of failing.
     */
    private boolean isValidRange(String startTime, String endTime) {
        try {
            Date startDate = monthFormat.parse(startTime);
            Date endDate = monthFormat.parse(endTime);
            if (endDate.before(startDate)) {
                return false;
            }
            return true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Bounds passed with a date field to activity.onFieldActionWithValue: startYear comes from the
     * application, while endYear and endMonth come from the last trade date and are 0 before that
     * reply.
     */
    private HashMap buildQueryParams() {
        HashMap nMap = new HashMap();
        nMap.put("startYear", DceMobileApplication.startYear);
        nMap.put("endYear", startYear);
        nMap.put("endMonth", endMonthNumber);
        return nMap;
    }

    /**
     * Package-level entry point so TradeDateHandler can start a load with the months currently
     * stored on the fragment.
     */
    final void loadBreachesFor(int menuId) {
        loadBreaches(menuId, startMonth, endMonth);
    }

    /**
     * Called by the activity through the SimpleCallback registered in onCreateView; toggles the
     * filter panel.
     */
    @Override
    public final void onAction() {
        panel.toggle();
    }

    @Override
    public final void onIndexChanged(int index) {
        // Any open dialog is dismissed before the new variety is loaded with the stored range.
        DialogUtils.dismiss();
        activity.onInitListeners();
        loadBreachesFor(index);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.qdd_search:
                // The stored months are overwritten from the fields before validation. An invalid
                // range shows a toast and sends nothing, but later index changes use the typed
                // values.
                startMonth = startDateEdit.getText().toString();
                endMonth = endDateEdit.getText().toString();
                if (isValidRange(startMonth, endMonth)) {
                    activity.onInitListeners();
                    int menuId = activity.getMenuId();
                    activity.onStartLoad();
                    loadBreaches(menuId, startMonth, endMonth);
                } else {
                    ToastUtil.showMessageToast(activity, getResources().getString(R.string.date_error_msg));
                }
                break;
            case R.id.search_start_date_edt:
                String time = startDateEdit.getText().toString();
                // Both date fields go through the same activity call with the same bounds map,
                // differing only in the target field and its current text.
                activity.onFieldActionWithValue(2, startDateEdit, buildQueryParams(), time);
                break;
            case R.id.search_end_date_edt:
                String time2 = endDateEdit.getText().toString();
                activity.onFieldActionWithValue(2, endDateEdit, buildQueryParams(), time2);
                break;
            default:
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (BaseFragmentActivity) getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        rootView = inflater.inflate(R.layout.table, null);
        // The panel is inflated separately and handed to the activity with onPanelAttached; the
        // search button and date fields are looked up inside it, not in rootView.
        panel = (Panel) inflater.inflate(R.layout.quotation_delivery_data_panel, null);
        activity.onPanelAttached(panel);
        panel.setOnPanelListener(new DeliveryBreachPanelListener(this));
        headerTexts = activity.getResources().getStringArray(R.array.qdd_head_txt);
        headerWidths = activity.getResources().getIntArray(R.array.qdd_head_width);
        breachTable = (TableFixHeaders) rootView.findViewById(R.id.table);
        searchButton = (Button) panel.findViewById(R.id.qdd_search);
        searchButton.setOnClickListener(this);
        startDateEdit = (EditText) panel.findViewById(R.id.search_start_date_edt);
        startDateEdit.setOnClickListener(this);
        endDateEdit = (EditText) panel.findViewById(R.id.search_end_date_edt);
        endDateEdit.setOnClickListener(this);
        activity.setResultListener((SimpleCallback) this);
        activity.setIndexListener((IndexListener) this);
        monthFormat = new SimpleDateFormat("yyyyMM");
        Calendar nCalendar = Calendar.getInstance();
        // Default range runs from January of the current year to the current month; for example,
        // in month 5 of year Y it is "Y01" to "Y05".
        startMonth = nCalendar.get(Calendar.YEAR) + "01";
        endMonth = monthFormat.format(nCalendar.getTime());

        startDateEdit.setText(startMonth);
        endDateEdit.setText(endMonth);

        breachModel = new DeliveryResponse();
        breachRows = new ArrayList();
        tradeDateModel = new TradeDateResponse();
        tradeDates = new ArrayList();

        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        // Only the trade-date request is sent here; the breach load waits until TradeDateHandler
        // calls loadBreachesFor.
        ApiClient.postWithLoading(activity, tradeDateUrl, params, new TradeDateHandler(this));
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // destroyed is set first so that replies arriving later skip their view updates; the panel
        // is also closed if it is still open.
        activity.onStartLoad();
        if (panel.isOpen()) {
            panel.toggle();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }
}
