/*
 * OK handler of the delete confirmation: it dismisses the dialog, removes the contract's id from
 * preferences under CONTRACT_NO_KEY, removes the entry from the adapter's list and refreshes the
 * list.
 */
package com.neusoft.dcemobile.adapter;

import android.app.Dialog;
import android.view.View;

import com.neusoft.dcemobile.model.OptionQuote;
import com.neusoft.dcemobile.uitls.PreferencesHelper;

final class DeleteContractListener implements View.OnClickListener {
	DeleteContractListener(ContractManagerAdapter contractManagerAdapter,
			Dialog dialog, int position) {
		this.owner = contractManagerAdapter;
		this.dialog = dialog;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// The id is read before the list removal below, since removing first would shift or drop
		// the entry at this index.
		PreferencesHelper.removeValue(owner.context,ContractManagerAdapter.CONTRACT_NO_KEY,
				((OptionQuote) owner.contracts.get(position)).getContractId());// 删除
		// 隐藏
		owner.contracts.remove(position);
		owner.notifyDataSetChanged();
	}

	final ContractManagerAdapter owner;
	private final Dialog dialog;
	private final int position;
}
