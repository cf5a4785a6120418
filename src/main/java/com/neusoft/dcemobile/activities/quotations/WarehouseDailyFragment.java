/*
 * Shows the warehouse daily table for the menu's current variety and a date chosen in a filter
 * panel. onCreateView sets up the table and panel and a default date of yesterday, then requests
 * the trade dates. WarehouseTradeDateCallback may replace that date and then triggers the first
 * daily list load, and DailyListCallback writes each reply back into these package-visible fields.
 * Later loads come from the search button and from menu changes through onIndexChanged, while
 * onAction toggles the panel.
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
import com.neusoft.dcemobile.adapter.DetailTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.market.TradeDateResponse;
import com.neusoft.dcemobile.market.WarehouseReceipts;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.views.DialogUtils;
import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class WarehouseDailyFragment extends HandlerFragment
    implements View.OnClickListener, IndexListener, SimpleCallback {

  //Warehouse daily path
  private static String warehouseDailyPath = "getWhAbbrDailyList.do";
  //Trade date path
  private static String tradeDatePath = "getTradeDateList.do";

  TableFixHeaders table;
  DetailTableAdapter tableAdapter;
  ArrayList dataRows;

  BaseFragmentActivity activity;
  private View contentView;

  WarehouseReceipts dailyListResponse;

  /**
   * Set by DailyListCallback after the first non-empty load, so its layout toast shows only once.
   */
  boolean dataLoaded;
  /**
   * Set in onDestroy; DailyListCallback checks it before touching views.
   */
  boolean destroyed;
  //Header titles in detail table
  String[] headerTitles;
  //Header widths in detail table
  int[] headerWidths;
  //Filter panel for warehouse daily
  Panel filterPanel;

  TradeDateResponse tradeDateResponse;

  /**
   * Trade dates from the server in the order received; the trade date callback picks the default
   * date from this list.
   */
  ArrayList tradeDates;

  private Calendar calendar;

  private SimpleDateFormat dateFormat;
  /**
   * Year, month (1-based) and day that bound the date picker; the trade date callback overwrites
   * them from the chosen date, and currentDay stays 0 until it does.
   */
  int currentYear;
  int currentMonth;
  int currentDay;
  String selectedDate;
  private Button searchButton;

  String selectedVarietyId;
  EditText dateEdit;

  /**
   * Picker bounds handed to the activity; cleared and rebuilt on every click on the date field.
   */
  private HashMap filterParams;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    activity = (BaseFragmentActivity) getActivity();
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    contentView = inflater.inflate(R.layout.table, null);
    filterPanel = (Panel) inflater.inflate(R.layout.quotation_warehouse_daily_panel, null);
    activity.onPanelAttached(filterPanel);
    filterPanel.setOnPanelListener(new PanelEventAdapter(this));

    headerTitles = activity.getResources().getStringArray(R.array.qwd_head_txt);
    headerWidths = activity.getResources().getIntArray(R.array.qwd_head_width);
    table = (TableFixHeaders) contentView.findViewById(R.id.table);
    filterParams = new HashMap();

    dateFormat = new SimpleDateFormat("yyyyMMdd");
    calendar = Calendar.getInstance();
    // Year and month are read before the calendar steps back one day, so the formatted default
    // date is the day before today.
    currentYear = calendar.get(Calendar.YEAR);
    currentMonth = calendar.get(Calendar.MONTH) + 1;
    calendar.add(Calendar.DATE, -1);

    dateEdit = (EditText) filterPanel.findViewById(R.id.search_date_edt);
    dateEdit.setOnClickListener(this);

    selectedDate = dateFormat.format(calendar.getTime());
    dateEdit.setText(selectedDate);
    activity.setResultListener(this);
    activity.setIndexListener(this);

    searchButton = (Button) filterPanel.findViewById(R.id.qwd_search_btn);
    searchButton.setOnClickListener(this);

    tradeDateResponse = new TradeDateResponse();

    dailyListResponse = new WarehouseReceipts();

    dataRows = new ArrayList();
    tradeDates = new ArrayList();

    // Only the trade dates are requested here; the daily list follows from
    // WarehouseTradeDateCallback once that reply or failure arrives.
    RequestParams params = new RequestParams();
    params.put("appId", DceMobileApplication.appId);
    ApiClient.postWithLoading(activity, tradeDatePath, params, new WarehouseTradeDateCallback(this));
    return contentView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    destroyed = true;
    // Pending requests for the activity are cancelled, and an open filter panel is closed, when
    // the fragment is destroyed.
    ApiClient.cancel(activity);
    activity.onStartLoad();
    if (filterPanel.isOpen()) {
      filterPanel.close();
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
    case R.id.search_date_edt:
      String currentDateValue = dateEdit.getText().toString();
      // The first four characters of the field are taken as the year, so the text must be at least
      // four characters long.
      String currentYearValue = dateEdit.getText().toString().substring(0, 4);
      filterParams.clear();
      filterParams.put("startYear", DceMobileApplication.startYear);
      filterParams.put("endYear", currentYear);
      filterParams.put("startMonth", 1);
      filterParams.put("endDay", currentDay);
      filterParams.put("currentEndMonth", currentMonth);
      // If the field's year equals currentYear, the picker ends at currentMonth; otherwise it ends
      // at month 12.
      filterParams.put("endMonth", String.valueOf(currentYear).equals(currentYearValue) ? currentMonth : 12);
      filterParams.put("astrictDay", 1);
      activity.onFieldActionWithValue(7, dateEdit, filterParams, currentDateValue);
      break;
    case R.id.qwd_search_btn:
      activity.onInitListeners();
      // The date is read from the field at search time and kept as selectedDate for later reloads
      // when the variety changes.
      selectedDate = dateEdit.getText().toString();
      int menuId = activity.getMenuId();
      String dateString = selectedDate;
      activity.onStartLoad();
      loadDailyList(menuId, dateString);
      break;
    }
  }

  private void loadDailyList(int menuId, String date) {
    // menuId indexes activity.items, cast to Variety; the variety id is stored before posting so
    // DailyListCallback can drop replies for other varieties.
    selectedVarietyId = ((Variety) activity.items.get(menuId)).getVarietyId();
    RequestParams params = new RequestParams();
    params.put("appId", DceMobileApplication.appId);
    params.put("varietyId", selectedVarietyId);
    params.put("date", date);
    ApiClient.postWithLoading(activity, warehouseDailyPath, params, new DailyListCallback(this));
  }

  /**
   * Reloads with the last searched or defaulted date; used by the trade date callback and by menu
   * changes.
   */
  final void reloadForVariety(int menuId) {
    loadDailyList(menuId, selectedDate);
  }

  @Override
  public void onAction() {
    filterPanel.toggle();
  }

  @Override
  public void onIndexChanged(int menuId) {
    // Any open dialog is dismissed before reloading for the new variety.
    DialogUtils.dismiss();
    activity.onInitListeners();
    reloadForVariety(menuId);
  }

  @Override
  public void onPause() {
    super.onPause();
  }
}
