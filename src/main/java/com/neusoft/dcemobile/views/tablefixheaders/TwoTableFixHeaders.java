/*
 * A table that copies its vertical offset to the partner table named by its FixHeaderTableAdapter,
 * keeping the partner's horizontal offset.
 */
package com.neusoft.dcemobile.views.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 横屏的看涨/看跌双表格：纵向滚动同步到适配器指定的另一张表格
 */
public class TwoTableFixHeaders extends TableFixHeaders {

	private boolean syncing;

	public TwoTableFixHeaders(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onCellsScrolled() {
		if (syncing) {
			return;
		}
		TwoTableFixHeaders other = ((FixHeaderTableAdapter) adapter).getTable();
		// The flag stops the partner's own onCellsScrolled from echoing the scroll back.
		other.syncing = true;
		other.scrollCellsTo(other.scrollX, scrollY);
		other.syncing = false;
	}
}
