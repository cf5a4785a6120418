/*
 * A click listener that sends any click on its view to the detail activity's back-press handling.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.View;

final class ProductServiceBackListener implements View.OnClickListener {

	final ProductServiceDetailActivity activity;
	
	ProductServiceBackListener(ProductServiceDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}

}
