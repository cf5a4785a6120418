/*
 * Applies the reply to the ChangeIntFragment data request. The JSON is parsed into the fragment's
 * dataRequest, its items fill the list behind a MemberFtsTableAdapter, and empty, failed or
 * non-zero replies raise a dialog tied to the fragment's panel. Once the fragment is destroyed,
 * nothing is changed, but onFinish still asks the activity to rebind views.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.MemberFtsTableAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

//Quotation information request callback
final class ChangeIntCallback extends JsonCallback {

  final ChangeIntFragment fragment;

  ChangeIntCallback(ChangeIntFragment changeIntFragment) {
    fragment = changeIntFragment;
  }

  @Override
  public void onSuccess(JSONObject response) {
    if (!fragment.destroyed) {
      fragment.dataRequest.parseJson(response);
      // A reply whose variety id differs from the fragment's current varietyId is stale and is
      // dropped.
      if (fragment.varietyId.equals(fragment.dataRequest.getVarietyId())) {
        if ("0".equals(fragment.dataRequest.getErrCode())) {
          // The first success takes the reply's list as items; later successes refill that list in
          // place and notify the adapter.
          if (fragment.adapter == null) {
            fragment.items = fragment.dataRequest.getItems();
            if (fragment.items.isEmpty()) {
              DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity,
                  fragment.panel);
            }
            fragment.adapter = new MemberFtsTableAdapter(fragment.activity, fragment.headTexts, fragment.items, fragment.headWidths);
            fragment.tableView.setAdapter(fragment.adapter);
          } else {
            fragment.items.clear();
            fragment.items.addAll(fragment.dataRequest.getItems());
            if (fragment.items.isEmpty()) {
              DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity,
                  fragment.panel);
            } else {
              // A refresh that returns rows closes the filter panel if it is open; an empty
              // refresh leaves the panel as it is and shows the dialog.
              if (fragment.panel.isOpen()) {
                fragment.panel.close();
              }
            }
            fragment.adapter.notifyDataSetChanged();
          }
          // The layout toast shows once, on the first non-empty load, and then ready is set.
          if (!fragment.items.isEmpty() && !fragment.ready) {
            ToastUtil.showLayoutToast(fragment.activity);
            ChangeIntFragment.markReady(fragment);
          }
        } else {
          DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity,
              fragment.panel);
        }
      }
    }
  }

  @Override
  public void onFailure(Throwable error, String content) {
    if (!fragment.destroyed) {
      fragment.items.clear();
      if (fragment.adapter == null) {
        fragment.adapter = new MemberFtsTableAdapter(fragment.activity, fragment.headTexts, fragment.items, fragment.headWidths);
        fragment.tableView.setAdapter(fragment.adapter);
      } else {
        fragment.adapter.notifyDataSetChanged();
      }
      // Failure uses the request_fail string rather than network_error_msg.
      DialogUtils.showMessage(fragment.resources.getString(R.string.request_fail), fragment.activity, fragment.panel);
    }
  }

  @Override
  public void onFinish() {
    fragment.activity.onBindViews();
  }
}
