/*
 * Applies the reply to the arbitrage contract list request to its ArbitrageContractFragment. The
 * JSON is parsed into the fragment's shared response object, its items fill the table rows and
 * adapter, and empty, failed or non-zero replies raise an error dialog. Once the fragment has set
 * destroyed, no views are touched, yet onFinish always asks the activity to rebind views.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.ReportTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

//Arbitrage contract request callback
final class ArbitrageContractCallback extends JsonCallback {

  final ArbitrageContractFragment fragment;

  ArbitrageContractCallback(ArbitrageContractFragment arbitrageContractFragment) {
    fragment = arbitrageContractFragment;
  }

  @Override
  public void onSuccess(JSONObject response) {
    if (!fragment.destroyed) {
      fragment.response.parseJson(response);
      // Replies for a variety other than the one last requested are dropped, so a slow answer for
      // an earlier menu choice cannot overwrite the current table.
      if (fragment.selectedVarietyId.equals(fragment.response.getVarietyId())) {
        if ("0".equals(fragment.response.getErrCode())) {
          // The first success adopts the response's item list as rows and builds the adapter;
          // later successes refill that same rows list in place and notify the adapter.
          if (fragment.adapter == null) {
            fragment.rows = fragment.response.getItems();
            if (fragment.rows.isEmpty()) {
              DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
            }
            fragment.adapter = new ReportTableAdapter(fragment.activity, fragment.headerTitles, fragment.rows, fragment.headerWidths);
            fragment.table.setAdapter(fragment.adapter);
          } else {
            fragment.rows.clear();
            fragment.rows.addAll(fragment.response.getItems());
            if (fragment.rows.isEmpty()) {
              DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
            }
            fragment.adapter.notifyDataSetChanged();
          }
          // The layout toast appears only once, on the first load that returns rows.
          if (!fragment.dataLoaded && !fragment.rows.isEmpty()) {
            ToastUtil.showLayoutToast(fragment.activity);
            ArbitrageContractFragment.markDataLoaded(fragment);
          }
        } else {
          DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
        }
      }
    }
  }

  @Override
  public void onFailure(Throwable error, String content) {
    if (!fragment.destroyed) {
      // On failure the rows are cleared, and an adapter is still attached if none exists yet, so
      // the table has one even when the first request fails.
      fragment.rows.clear();
      if (fragment.adapter == null) {
        fragment.adapter = new ReportTableAdapter(fragment.activity, fragment.headerTitles, fragment.rows, fragment.headerWidths);
        fragment.table.setAdapter(fragment.adapter);
      } else {
        fragment.adapter.notifyDataSetChanged();
      }
      DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity);
    }
  }

  @Override
  public void onFinish() {
    fragment.activity.onBindViews();
  }
}
