/*
 * Handles a tap on a QuoteTableAdapter header cell, for sortable columns only. A second tap on the
 * current sort column flips the direction, and a tap on a new column starts ascending. It then
 * queues a redraw and calls applySort to reload in that order.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

final class ContractScanSortHeaderClickListener implements View.OnClickListener {
	private final int column;
    final QuoteTableAdapter adapter;
    ContractScanSortHeaderClickListener(QuoteTableAdapter adapter, int column) {
    	this.adapter = adapter;
        this.column = column;
    }

    @Override
    public void onClick(View v) {
        if (adapter.sortableColumns.contains(column)) {
        	if (adapter.sortColumn == column) {
        		adapter.sortDescending = !adapter.sortDescending;
            } else {
            	adapter.sortDescending = false;
            	adapter.sortColumn = column;
            }
            adapter.handler.sendEmptyMessage(2);
            adapter.applySort();
        }
    }
}
