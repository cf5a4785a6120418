/*
 * Reacts to a tap on a data cell unless the adapter's mode is 1. It highlights the tapped row and
 * redraws, queues message 1 so the highlight is cleared once the handler runs, then opens the
 * order screen for that row.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

final class RowClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (owner.mode != 1) {
            owner.selectedRow = position;
            owner.notifyDataSetChanged();
            owner.handler.sendEmptyMessage(1);
            owner.openOrder(position);
        }
    }

    RowClickListener(
            SortableQuoteTableAdapter sortableQuoteTableAdapter,
            int position) {
        super();
        owner = sortableQuoteTableAdapter;
        this.position = position;
    }

    final SortableQuoteTableAdapter owner;
    private final int position;
}
