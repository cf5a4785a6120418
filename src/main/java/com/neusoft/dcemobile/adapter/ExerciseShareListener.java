/*
 * Dialog button handler that dismisses the exercise dialog and calls sharePosition on the position
 * adapter with the row index captured at creation.
 */
package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.view.View;

final class ExerciseShareListener implements View.OnClickListener {
	ExerciseShareListener(ContractClickListener contractClickListener,
			Dialog dialog, int position) {
		this.owner = contractClickListener;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		//不行权直接平仓
		dialog.dismiss();
		owner.owner.sharePosition(position);
	}

	final ContractClickListener owner;
	private final Dialog dialog;
	private final int position;
}
