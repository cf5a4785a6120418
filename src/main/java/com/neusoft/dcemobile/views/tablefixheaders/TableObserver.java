/*
 * Observer that answers any adapter data change by asking its table to measure and lay out again,
 * which reloads sizes and cells.
 */
package com.neusoft.dcemobile.views.tablefixheaders;

import android.database.DataSetObserver;

/**
 * 适配器数据变化时重新布局表格
 */
final class TableObserver extends DataSetObserver {

	final TableFixHeaders owner;

	TableObserver(TableFixHeaders table) {
		owner = table;
	}

	@Override
	public void onChanged() {
		owner.requestLayout();
	}
}
