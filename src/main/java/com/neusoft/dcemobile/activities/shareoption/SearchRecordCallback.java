package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class SearchRecordCallback extends JsonCallback
{

  final OptionExecFragment owner;

  SearchRecordCallback(OptionExecFragment optionexecfragment)
  {
    owner = optionexecfragment;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onFailure(Throwable throwable, String s)
  {
    owner.activity.onBindViews();
    owner.noDataView.setVisibility(0);
    owner.noDataView.setText(owner.resources.getString(R.string.request_fail));
  }

  @Override
  public final void onSuccess(JSONObject jsonobject)
  {
    owner.requestHelper.parseJson(jsonobject);
    owner.items = owner.requestHelper.getOrderStatuses();
    if (owner.requestHelper != null && owner.requestHelper.getErrCode() != null && owner.requestHelper.getErrCode().equals("0"))
    {
      owner.handler11.sendEmptyMessage(2);
      return;
    } else
    {
      owner.noDataView.setVisibility(0);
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
