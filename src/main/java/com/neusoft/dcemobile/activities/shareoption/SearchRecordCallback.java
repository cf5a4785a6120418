/*
 * Handles the record search response for OptionExecFragment. A failure rebinds the activity's
 * views and shows request_fail in noDataView. On success, the JSON is parsed into requestHelper
 * and its order statuses are stored in items. An errCode of "0" posts message 2 to dialogHandler,
 * and any other code shows search_no_record.
 */
package com.neusoft.dcemobile.activities.shareoption;

import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class SearchRecordCallback extends JsonCallback
{

  final OptionExecFragment owner;

  SearchRecordCallback(OptionExecFragment optionExecFragment)
  {
    owner = optionExecFragment;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onFailure(Throwable throwable, String content)
  {
    owner.activity.onBindViews();
    owner.noDataView.setVisibility(View.VISIBLE);
    owner.noDataView.setText(owner.resources.getString(R.string.request_fail));
  }

  @Override
  public final void onSuccess(JSONObject response)
  {
    owner.requestHelper.parseJson(response);
    // items is assigned before the errCode check, so it holds the parsed statuses even when the
    // no-record text is shown.
    owner.items = owner.requestHelper.getOrderStatuses();
    if (owner.requestHelper != null && owner.requestHelper.getErrCode() != null && owner.requestHelper.getErrCode().equals("0"))
    {
      owner.dialogHandler.sendEmptyMessage(2);
      return;
    } else
    {
      owner.noDataView.setVisibility(View.VISIBLE);
      owner.noDataView.setText(owner.resources.getString(R.string.search_no_record));
      return;
    }
  }

  @Override
  public final void onFinish()
  {
    owner.activity.onBindViews();
  }
}
