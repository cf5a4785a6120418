/*
 * Forwards a tap on a document page to the owning adapter's handler as an empty message with what
 * set to 1.
 */
package com.neusoft.dcemobile.activities.bourseinfo.pdfutil;

import android.view.View;

/**
 * 点击页面：显示上下栏（3 秒后自动隐藏）
 */
final class PageTapListener implements View.OnClickListener {

	final PdfPageAdapter owner;

	PageTapListener(PdfPageAdapter adapter) {
		owner = adapter;
	}

	@Override
	public void onClick(View v) {
		owner.handler.sendEmptyMessage(1);
	}
}
