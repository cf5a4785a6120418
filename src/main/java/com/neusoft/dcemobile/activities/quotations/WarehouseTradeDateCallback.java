/*
 * Handles the trade date request sent when WarehouseDailyFragment is created. On success it stores
 * the trade dates and picks the default search date. On success or failure it then loads the daily
 * list for the current menu.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

//Warehouse abbreviation daily filter option date change event callback
final class WarehouseTradeDateCallback extends JsonCallback {

  final WarehouseDailyFragment fragment;

  WarehouseTradeDateCallback(WarehouseDailyFragment warehouseDailyFragment) {
    fragment = warehouseDailyFragment;
  }

  @Override
  public void onSuccess(JSONObject response) {
    fragment.tradeDateResponse.parseJson(response);
    if ("0".equals(fragment.tradeDateResponse.getErrCode())) {
      fragment.tradeDates.addAll(fragment.tradeDateResponse.getTradeDates());
      if (fragment.tradeDates != null && !fragment.tradeDates.isEmpty()) {
        // With two or more dates the second entry is chosen, otherwise the only one. The yyyyMMdd
        // string is split at characters 4, 6 and 8 into year, month and day.
        fragment.selectedDate = (String) fragment.tradeDates.get(fragment.tradeDates.size() > 1 ? 1 : 0);
        fragment.currentYear = Integer.parseInt(fragment.selectedDate.substring(0, 4));
        fragment.currentMonth = Integer.parseInt(fragment.selectedDate.substring(4, 6));
        fragment.currentDay = Integer.parseInt(fragment.selectedDate.substring(6, 8));
        fragment.dateEdit.setText(fragment.selectedDate);
      }
    }
    int menuId = fragment.activity.getMenuId();
    fragment.reloadForVariety(menuId);
  }

  @Override
  public void onFailure(Throwable error, String content) {
    int menuId = fragment.activity.getMenuId();
    fragment.reloadForVariety(menuId);
  }
}
