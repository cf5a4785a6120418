/*
 * Opens the clicked view's text as a URI through an ACTION_VIEW intent started from the detail
 * activity; the clicked view must be a TextView, or the cast fails.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * 点击网址，用浏览器打开
 */
final class UrlClickListener implements View.OnClickListener {

	final ProductServiceDetailActivity activity;

	UrlClickListener(ProductServiceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((TextView) v).getText().toString())));
	}
}
