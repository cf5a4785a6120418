/*
 * Applies the warehouse daily list reply to its WarehouseDailyFragment. The JSON is parsed into
 * dailyListResponse, its receipts fill dataRows behind a DetailTableAdapter, and empty, failed or
 * non-zero replies raise an error dialog tied to the filter panel. Once the fragment is destroyed,
 * success and failure change nothing, yet onFinish always calls the activity's onBindViews. The
 * request itself is sent from WarehouseDailyFragment.loadDailyList.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.DetailTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

//Warehouse abbreviation daily information request callback
final class DailyListCallback extends JsonCallback {

  final WarehouseDailyFragment fragment;

  DailyListCallback(WarehouseDailyFragment warehouseDailyFragment) {
    fragment = warehouseDailyFragment;
  }

  @Override
  public void onSuccess(JSONObject response) {
    if (!fragment.destroyed) {
      fragment.dailyListResponse.parseJson(response);
      // A reply whose variety id is not the last one requested is ignored, which drops answers to
      // an earlier menu choice.
      if (fragment.selectedVarietyId.equals(fragment.dailyListResponse.getVarietyId())) {
        if ("0".equals(fragment.dailyListResponse.getErrCode())) {
              // The first success adopts the receipts list and creates the adapter; later
              // successes clear and refill that same list, then notify the adapter.
              if (fragment.tableAdapter == null) {
                fragment.dataRows = fragment.dailyListResponse.getReceipts();
                if (fragment.dataRows.isEmpty()) {
                  DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity,
                      fragment.filterPanel);
                }
                fragment.tableAdapter = new DetailTableAdapter(fragment.activity, fragment.headerTitles, fragment.dataRows, fragment.headerWidths);
                fragment.table.setAdapter(fragment.tableAdapter);
              } else {
                fragment.dataRows.clear();
                fragment.dataRows.addAll(fragment.dailyListResponse.getReceipts());
                if (fragment.dataRows.isEmpty()) {
                  DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity,
                      fragment.filterPanel);
                } else {
                  // The filter panel is closed only after a non-empty result; when nothing comes
                  // back it stays as it is while the dialog shows.
                  if (fragment.filterPanel.isOpen()) {
                    fragment.filterPanel.close();
                  }
                }
                fragment.tableAdapter.notifyDataSetChanged();
              }
              // dataLoaded makes the layout toast appear once, after the first load that has rows.
              if (!fragment.dataRows.isEmpty() && !fragment.dataLoaded) {
                ToastUtil.showLayoutToast(fragment.activity);
                fragment.dataLoaded = true;
              }
            } else {
              DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity,
                  fragment.filterPanel);
            }
      }
    }
  }

  @Override
  public void onFailure(Throwable error, String content) {
    if (!fragment.destroyed) {
      // Rows are cleared so no earlier data stays in the table after a failed request.
      fragment.dataRows.clear();
      if (fragment.tableAdapter == null) {
        fragment.tableAdapter = new DetailTableAdapter(fragment.activity, fragment.headerTitles, fragment.dataRows, fragment.headerWidths);
        fragment.table.setAdapter(fragment.tableAdapter);
      } else {
        fragment.tableAdapter.notifyDataSetChanged();
      }
      DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
    }
  }

  @Override
  public void onFinish() {
    fragment.activity.onBindViews();
  }
}
