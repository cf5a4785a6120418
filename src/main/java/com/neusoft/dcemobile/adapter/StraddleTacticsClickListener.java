/*
 * Sends message 3 with the row position captured at bind time in arg1 to the
 * StraddleTacticsAdapter's handler, using a new Message for each tap.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

final class StraddleTacticsClickListener implements View.OnClickListener {
	final StraddleTacticsAdapter adapter;
	private int position;
	public StraddleTacticsClickListener(StraddleTacticsAdapter adapter, int position) {
		this.adapter =adapter  ;
		this.position = position;
	}
    @Override
    public final void onClick(View view) {
        Message message = new Message();
        message.what = 3;
        message.arg1 = position;
        adapter.handler.sendMessage(message);
    }
}
