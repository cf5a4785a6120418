/*
 * Delete-button handler for a contract list row; it only asks ContractManagerAdapter to show the
 * delete confirmation for the row index captured when the row was bound.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

final class ContractDeleteClickListener implements View.OnClickListener {
	public ContractDeleteClickListener(ContractManagerAdapter contractManagerAdapter,
			int position) {
		this.owner = contractManagerAdapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		owner.showDeleteConfirm(position);
	}

	final ContractManagerAdapter owner;
	int position;
}
