/*
 * Posts the ContractItem captured at bind time to the handler of a PairedItemListAdapter as
 * message 9, using a new Message for each tap.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

import com.neusoft.dcemobile.model.ContractItem;

final class PairedItemClickListener implements View.OnClickListener {
	final PairedItemListAdapter adapter;
	private ContractItem item;
	public PairedItemClickListener(PairedItemListAdapter adapter, ContractItem item) {
		this.adapter = adapter;
		this.item = item;
	}
    @Override
    public final void onClick(View view) {
        Message message = new Message();
        message.what = 9;
        message.obj = item;  // 合约信息
        adapter.handler.sendMessage(message);
    }
}
