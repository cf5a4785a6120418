/*
 * Holds one grid row index and, on click, passes it to OrdersTableAdapter.sendRowClick to select
 * and report that row.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

/**
 * 挂单行点击监听
 */
final class OrderRowClickListener implements View.OnClickListener {
    final OrdersTableAdapter owner;
    private final int row;

    OrderRowClickListener(OrdersTableAdapter owner, int row) {
        this.owner = owner;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        owner.sendRowClick(row);
    }
}
