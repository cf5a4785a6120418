/*
 * Caches the views of one table cell so a recycled cell skips repeated lookups; header cells fill
 * all four fields, body cells only the label.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CellViewHolder {
	TextView label;
	ImageView whiteArrow;
	ImageView topArrow;
	ImageView redArrow;
	final OptionTableAdapter table;

	CellViewHolder(OptionTableAdapter table) {
		this.table = table;
	}
}
