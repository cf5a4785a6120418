/*
 * Lists orders in a fixed-header table and lets one be cancelled. onCreateView inflates the layout
 * and reads header titles and widths, onActivityCreated then calls loadOrders, and OrdersCallback
 * passes the parsed list to OrdersHandler, which builds the OrdersTableAdapter. The adapter
 * receives the same handler; a message 0 carrying an order opens the cancel confirmation, whose
 * button calls cancelOrder. The fields are package-private and are read and written directly by
 * those classes.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.pm.ActivityInfo;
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
    /**
     * Column titles and widths, loaded from two resource arrays in onCreateView and passed
     * together to the adapter.
     */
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
    /**
     * Set by handler message 0 and read by CancelOrderClickListener when the cancel is confirmed.
     */
    OrderItem selectedOrder;
    OrderListResponse ordersRequest;
    AckResponse cancelRequest;
    /**
     * Created with the fragment, so it exists before any view or callback needs it.
     */
    Handler handler = new OrdersHandler(this);

    /**
     * A fresh OrderListResponse is made on each call so the callback parses into a new object.
     * Needs activity, which onCreateView sets; onActivityCreated runs after it.
     */
    final void loadOrders() {
        ordersRequest = new OrderListResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("deviceNumber", DceMobileApplication.deviceNumber);
        params.put("type", this.activity.getActionText());
        OrdersCallback callback = new OrdersCallback(this);
        ApiClient.postWithLoading(this.activity, this.ordersPath, params,
                callback);
    }

    /**
     * Static helper used by CancelOrderClickListener: posts the item's three order numbers with
     * app, device and type, routing the reply to OrderPlaceCallback; it uses ApiClient.post rather
     * than postWithLoading.
     */
    static void cancelOrder(OrdersFragment fragment, OrderItem order) {
        fragment.cancelRequest = new AckResponse();
        RequestParams params = new RequestParams();
        params.put("appId", DceMobileApplication.appId);
        params.put("deviceNumber", DceMobileApplication.deviceNumber);
        params.put("orderBatchNo", order.getOrderBatchNo());
        params.put("localOrderNo", order.getLocalOrderNo());
        params.put("sysOrderNo", order.getSysOrderNo());
        params.put("type", fragment.activity.getActionText());
        ApiClient.post(fragment.cancelPath, params,
                new OrderPlaceCallback(fragment));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadOrders();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        this.activity = ((BaseFragmentActivity) getActivity());
        this.resources = this.activity.getResources();
        this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View view = inflater.inflate(
                R.layout.table_with_no_data, null);
        this.noDataView = (TextView) view
                .findViewById(R.id.noData);
        this.headerTitles = this.resources
                .getStringArray(R.array.fs_guadan_head_txt);
        this.headerWidths = this.resources
                .getIntArray(R.array.fs_guadan_head_width);
        this.tableView = (TableFixHeaders) view
                .findViewById(R.id.table);
        this.activity.onInitListeners();
        this.activity.onMessageReceived(this.resources
                .getString(R.string.fs_gd));
        return view;
    }
}
