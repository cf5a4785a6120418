/*
 * Handles taps on column headers of the option table, and only columns in the adapter's sortable
 * set react. Tapping the column that is already sorted flips autoRefreshEnabled, which applySort
 * turns into order type "1" or "0". Tapping another column selects it and clears the flag. Either
 * way the table is redrawn through message 2, and applySort then asks the fragment to reload in
 * the new order.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

import com.neusoft.dcemobile.activities.shareoption.OptionQuoteFragment;

final class HeaderClickListener implements android.view.View.OnClickListener{
	private final int position;
	final OptionTableAdapter table;

	HeaderClickListener(OptionTableAdapter table, int position) {
		this.table = table;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		if (this.table.sortableColumns.contains(Integer.valueOf(this.position))) {
			if (this.table.sortState.unselectedIndex == this.position) {
				OptionQuoteFragment state = this.table.sortState;
				// The flag ends up as the negation of its old value, so false becomes true and
				// true becomes false.
				boolean toggled = false;

				if (this.table.sortState.autoRefreshEnabled == false) {
					toggled = true;
				}
				state.autoRefreshEnabled = toggled;
			} else {
				OptionQuoteFragment state = this.table.sortState;
				this.table.sortState.autoRefreshEnabled = false;
				state.unselectedIndex = this.position;
			}

			this.table.handler.sendEmptyMessage(2);
			this.table.applySort();

		}
	}
}
