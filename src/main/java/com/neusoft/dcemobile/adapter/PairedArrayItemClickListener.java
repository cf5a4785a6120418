/*
 * Posts the ContractItem captured at bind time to the adapter's handler as message 2, using a new
 * Message for each tap.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

import com.neusoft.dcemobile.model.ContractItem;

final class PairedArrayItemClickListener implements View.OnClickListener {
	final PairedArrayItemAdapter adapter;
	private ContractItem item;
	public PairedArrayItemClickListener(PairedArrayItemAdapter adapter, ContractItem item) {
		this.adapter = adapter;
		this.item = item;
	}
    @Override
    public final void onClick(View view) {
        Message message = new Message();
        message.what = 2;
        message.obj = item;  // 合约信息
        adapter.handler.sendMessage(message);
    }
}
