/*
 * Cancel handler of the delete confirmation dialog; it only dismisses the dialog and leaves the
 * contract list as it was.
 */
package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
	DismissDialogListener(ContractManagerAdapter contractManagerAdapter,
			Dialog dialog) {
		this.owner = contractManagerAdapter;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

	final ContractManagerAdapter owner;
	private final Dialog dialog;
}
