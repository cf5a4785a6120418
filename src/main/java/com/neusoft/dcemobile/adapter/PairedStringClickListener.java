/*
 * Posts the strike price string captured at bind time to the adapter's handler as message 11,
 * using a new Message for each tap.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

final class PairedStringClickListener implements View.OnClickListener {
	final PairedStringAdapter adapter;
	private String name;
	public PairedStringClickListener(PairedStringAdapter adapter, String name) {
		this.adapter = adapter;
		this.name = name;
	}
    @Override
    public final void onClick(View view) {
        Message message = new Message();
        message.what = 11;
        message.obj = name;  // 合约信息
        adapter.handler.sendMessage(message);
    }
}
