/*
 * Handles a tap on a QuoteTableAdapter body row: it highlights the row, redraws, queues message 1
 * so the handler later clears the highlight, and then opens the row's detail screen.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

final class ContractScanRowClickListener implements View.OnClickListener {
	final QuoteTableAdapter adapter;
    private final int row;

    ContractScanRowClickListener(QuoteTableAdapter adapter, int row) {
    	this.adapter = adapter;
        this.row = row;
    }

    @Override
    public void onClick(View v) {
    	adapter.selectedRow = row;
    	//重置表格数据
    	adapter.notifyDataSetChanged();
    	adapter.handler.sendEmptyMessage(1);
    	adapter.openDetail(row);
    }
}
