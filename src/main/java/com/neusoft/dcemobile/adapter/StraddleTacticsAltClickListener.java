/*
 * Sends message 4 with the row position captured at bind time in arg1 to the
 * StraddleTacticsAltAdapter's handler, using a new Message for each tap.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

final class StraddleTacticsAltClickListener implements View.OnClickListener {
	final StraddleTacticsAltAdapter adapter;
	private int position;
	public StraddleTacticsAltClickListener(StraddleTacticsAltAdapter adapter, int position) {
		this.adapter =adapter  ;
		this.position = position;
	}
    @Override
    public final void onClick(View view) {
        Message message = new Message();
        message.what = 4;
        message.arg1 = position;
        adapter.handler.sendMessage(message);
    }
}
