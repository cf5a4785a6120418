/*
 * Dispatches UI messages for OrdersFragment. Message 0 carries an OrderItem that becomes
 * selectedOrder and, for status id o, r or p, opens a confirmation naming its contract, wired to
 * CancelOrderClickListener. Message 2 builds a new OrdersTableAdapter from the fragment's titles,
 * orders and widths and puts it on the table.
 */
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
    public final void dispatchMessage(Message msg) {
        // Overrides dispatchMessage and calls super first, so a message callback or handleMessage
        // runs before the switch below.
        super.dispatchMessage(msg);
        switch (msg.what) {
            case 0:
                owner.selectedOrder = (OrderItem) msg.obj;
                // For any other status the order is still stored as selectedOrder, but no dialog
                // opens.
                String status = owner.selectedOrder.getOrderStatusId();
                if (("o".equals(status)) || ("r".equals(status))
                        || ("p".equals(status))) {
                    String prompt = owner.resources.getString(R.string.entrue_cancel_trust);
                    String message = new StringBuilder(String.valueOf(prompt)).append(
                            owner.selectedOrder.getContractId()).toString();
                    Dialog dialog = DialogUtils.showConfirmDialog(message,
                            owner.activity);
                    // The dialog's R.id.cancel button is relabelled and reused as the confirm
                    // action.
                    Button button = (Button) dialog.findViewById(R.id.cancel);
                    button.setText(R.string.entrue);
                    button.setOnClickListener(new CancelOrderClickListener(
                            this, dialog));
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
