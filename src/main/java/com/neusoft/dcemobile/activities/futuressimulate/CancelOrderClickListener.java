/*
 * Click handler for the confirm button of the cancel dialog built by OrdersHandler: it cancels the
 * fragment's selectedOrder, if there is one, through OrdersFragment.cancelOrder and then closes
 * the dialog.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.app.Dialog;
import android.view.View;

final class CancelOrderClickListener implements View.OnClickListener {
    final OrdersHandler owner;
    private final Dialog dialog;

    CancelOrderClickListener(OrdersHandler currHandler, Dialog dialog) {
        owner = currHandler;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (owner.owner.selectedOrder != null) {
            OrdersFragment.cancelOrder(owner.owner, owner.owner.selectedOrder);
        }
        dialog.dismiss();
    }
}
