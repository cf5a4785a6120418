package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.activities.base.HandlerFragment;
import com.neusoft.dcemobile.adapter.OrdersTableAdapter;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.response.AckResponse;
import com.neusoft.dcemobile.api.response.OrderListResponse;
import com.neusoft.dcemobile.model.OrderItem;
import com.neusoft.dcemobile.views.tablefixheaders.TableFixHeaders;

import java.util.ArrayList;

public final class OrdersFragment extends HandlerFragment {
    String[] headerTitles;
    int[] headerWidths;
    ArrayList orders;
    BaseFragmentActivity activity;
    Resources resources;
    TextView noDataView;
    private String ordersPath = "getOrdersInfo.do";
    String cancelPath = "cancelOrder.do";
    OrdersTableAdapter ordersAdapter;
    TableFixHeaders tableView;
    OrderItem selectedOrder;
    OrderListResponse ordersRequest;
    AckResponse cancelRequest;
    Handler handler = new OrdersHandler(this);

    final void loadOrders() {
        ordersRequest = new OrderListResponse();
        RequestParams localRequestParams = new RequestParams();
        localRequestParams.put("appId", DceMobileApplication.appId);
        localRequestParams.put("deviceNumber", DceMobileApplication.deviceNumber);
        localRequestParams.put("type", this.activity.getActionText());
        OrdersCallback localOrdersCallback = new OrdersCallback(this);
        ApiClient.postWithLoading(this.activity, this.ordersPath, localRequestParams,
                localOrdersCallback);
    }

    static void cancelOrder(OrdersFragment paramFragment, OrderItem paramOrderItem) {
        paramFragment.cancelRequest = new AckResponse();
        RequestParams localRequestParams = new RequestParams();
        localRequestParams.put("appId", DceMobileApplication.appId);
        localRequestParams.put("deviceNumber", DceMobileApplication.deviceNumber);
        localRequestParams.put("orderBatchNo", paramOrderItem.getOrderBatchNo());
        localRequestParams.put("localOrderNo", paramOrderItem.getLocalOrderNo());
        localRequestParams.put("sysOrderNo", paramOrderItem.getSysOrderNo());
        localRequestParams.put("type", paramFragment.activity.getActionText());
        ApiClient.post(paramFragment.cancelPath, localRequestParams,
                new OrderPlaceCallback(paramFragment));
    }

    @Override
    public final void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        loadOrders();
    }

    @Override
    public final View onCreateView(LayoutInflater paramLayoutInflater,
                                   ViewGroup paramViewGroup, Bundle paramBundle) {
        this.activity = ((BaseFragmentActivity) getActivity());
        this.resources = this.activity.getResources();
        this.activity.setRequestedOrientation(1);
        View localView1 = paramLayoutInflater.inflate(
                R.layout.table_with_no_data, null);
        this.noDataView = (TextView) localView1
                .findViewById(R.id.noData);
        this.headerTitles = this.resources
                .getStringArray(R.array.fs_guadan_head_txt);
        this.headerWidths = this.resources
                .getIntArray(R.array.fs_guadan_head_width);
        this.tableView = (TableFixHeaders) localView1
                .findViewById(R.id.table);
        this.activity.onInitListeners();
        this.activity.onMessageReceived(this.resources
                .getString(R.string.fs_gd));
        return localView1;
    }
}
