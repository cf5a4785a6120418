/*
 * Click handler for a TenFutherListAdapter row; it posts a message with what 0 and the row
 * position in arg1 to the adapter's handler.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

final class TenFutherItemClickListener implements View.OnClickListener {
	TenFutherItemClickListener(TenFutherListAdapter tenFutherListAdapter, int position) {
		this.owner = tenFutherListAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Message msg= new Message();
		msg.arg1=position;
		msg.what=0;
		owner.handler.sendMessage(msg);		
	}

	final TenFutherListAdapter owner;
	private final int position;
}
