package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.OrdersTableAdapter;
import com.neusoft.dcemobile.model.OrderItem;
import com.neusoft.dcemobile.views.DialogUtils;

final class OrdersHandler extends Handler {
    final OrdersFragment owner;

    OrdersHandler(OrdersFragment currFragment) {
        owner = currFragment;
    }

    @Override
    public final void dispatchMessage(Message paramMessage) {
        super.dispatchMessage(paramMessage);
        switch (paramMessage.what) {
            case 0:
                owner.selectedOrder = (OrderItem) paramMessage.obj;
                String str1 = owner.selectedOrder.getOrderStatusId();
                if (("o".equals(str1)) || ("r".equals(str1))
                        || ("p".equals(str1))) {
                    String str2 = owner.resources.getString(R.string.entrue_cancel_trust);
                    String str3 = new StringBuilder(String.valueOf(str2)).append(
                            owner.selectedOrder.getContractId()).toString();
                    Dialog localDialog = DialogUtils.showConfirmDialog(str3,
                            owner.activity);
                    Button localButton = (Button) localDialog.findViewById(R.id.cancel);
                    localButton.setText(R.string.entrue);
                    localButton.setOnClickListener(new CancelOrderClickListener(
                            this, localDialog));
                    return;
                }
                break;
            case 2:
                owner.ordersAdapter = new OrdersTableAdapter(
                        owner.activity, owner.headerTitles, owner.orders,
                        owner.headerWidths, owner.handler);
                owner.tableView.setAdapter(owner.ordersAdapter);
                owner.activity.onBindViews();
                return;
            default:
                return;
        }
    }
}
