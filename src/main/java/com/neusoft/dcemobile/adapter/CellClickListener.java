/*
 * Handles a tap on a body cell of the option table. Unless the table is showing placeholders or
 * the tapped row is the last one, it marks the row as selected in the shared fragment state. It
 * then posts that row's quote to the fragment's UI handler as message 3 and records which option
 * type was tapped.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

final class CellClickListener implements android.view.View.OnClickListener{
	final OptionTableAdapter table;
	private final int position;

	CellClickListener(OptionTableAdapter table, int position) {
		this.table = table;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if ((!(table.rows.isEmpty()))
				&& (position != (this.table.rows.size() - 1))) {

			this.table.sortState.varietyIndex = position;

			Message message = new Message();
			message.what = 3;
			message.obj = this.table.rows.get(this.position);

			this.table.sortState.uiHandler.sendMessage(message);
			this.table.sortState.priceChange = this.table.optionType;
		}
	}
}
