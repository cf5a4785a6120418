/*
 * Redraws the adapter's table when message 2 arrives, which HeaderClickListener sends before
 * sorting; it ignores every other code.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Handler;
import android.os.Message;

final class OptionTableHandler extends Handler {
	final OptionTableAdapter table;

	OptionTableHandler(OptionTableAdapter table) {
		this.table = table;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			this.table.notifyDataSetChanged();

			break;
		default:
			break;
		}
	}
}
