/*
 * Handles the orders-list reply for an OrdersFragment. A failure shows a request-failed text in
 * the no-data view; a success parses into ordersRequest, reacts to two error codes with a dialog
 * and broadcast, stores the orders, and posts message 2 to build the table only when the error
 * code is "0", otherwise showing the no-record text. onFinish rebinds the activity views in every
 * case.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class OrdersCallback extends JsonCallback
{
  final OrdersFragment owner;

  OrdersCallback(OrdersFragment currFragment)
  {
    owner = currFragment;
  }

  @Override
  public final void onFailure(Throwable error, String content)
  {
    super.onFailure(error, content);
    owner.activity.onBindViews();
    owner.noDataView.setVisibility(View.VISIBLE);
    owner.noDataView.setText(owner.resources.getString(R.string.request_fail));
  }

  @Override
  public final void onFinish()
  {
    owner.activity.onBindViews();
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onSuccess(JSONObject json)
  {
    owner.ordersRequest.parseJson(json);
    if (("12".equals(owner.ordersRequest.getErrCode())) || ("13".equals(owner.ordersRequest.getErrCode())))
    {
      DialogUtils.showMessage(owner.resources.getString(R.string.acount_already_login), owner.activity);
      owner.activity.sendBroadcast(new Intent().putExtra("loginType", FuturesSimulateActivity.getDefaultKey()).setAction("com.neusoft.decemobile.action.STARTMYAP"));
    }
    // Orders are stored even when the code is not "0", but the table is rebuilt through message 2
    // only on "0".
    owner.orders = owner.ordersRequest.getOrders();
    if ((owner.ordersRequest != null) && (owner.ordersRequest.getErrCode() != null) && (owner.ordersRequest.getErrCode().equals("0")))
    {
      owner.handler.sendEmptyMessage(2);
      return;
    }
    owner.noDataView.setVisibility(View.VISIBLE);
    owner.noDataView.setText(owner.resources.getString(R.string.search_no_record));
  }
}
