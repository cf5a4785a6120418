/*
 * Close-position button handler for a confirmation dialog: it dismisses the dialog, then calls
 * closePosition on the position adapter reached through the owning ContractClickListener, passing
 * the row index captured at creation.
 */
package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.view.View;

final class ClosePositionListener implements View.OnClickListener {
	ClosePositionListener(ContractClickListener contractClickListener, Dialog dialog,
			int position) {
		this.owner = contractClickListener;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		owner.owner.closePosition(position);
	}

	final ContractClickListener owner;
	private final Dialog dialog;
	private final int position;
}
