/*
 * Clears the selection of a PositionTableAdapter: message 1 sets its selectedPosition to -2 and
 * redraws it. Every other code is ignored.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Handler;
import android.os.Message;

final class ResetHandler extends Handler {
	final PositionTableAdapter owner;

    ResetHandler(PositionTableAdapter owner) {
    	this.owner = owner;
	}
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 1:
			this.owner.selectedPosition=-2;
			this.owner.notifyDataSetChanged();
		}
	}
}
