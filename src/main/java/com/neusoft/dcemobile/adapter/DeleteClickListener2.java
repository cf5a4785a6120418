package com.neusoft.dcemobile.adapter;

import android.view.View;

final class DeleteClickListener2 implements View.OnClickListener {
	public DeleteClickListener2(ContractManagerAdapter contractManagerAdapter,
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
