/*
 * Opens QuotationsActivity from the education screen with a slide animation and finishes the
 * group. It passes fromWhat 1 and accType "0" as extras.
 */
package com.neusoft.dcemobile.activities.education;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.quotations.QuotationsActivity;

/**
 * 交易行情点击监听
 *
 */
final class QuotationsClickListener implements
     android.view.View.OnClickListener {
	EducationActivityGroup group;
	
	QuotationsClickListener(EducationActivityGroup group) {
		this.group = group;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		// fromWhat is stored as an int and accType as a String, so the receiver must read each
		// with the matching getter.
		intent.putExtra("fromWhat", 1);
		intent.putExtra("accType", "0");
		intent.setClass(group, QuotationsActivity.class);
		group.startActivity(intent);
		group.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
		group.finish();
	}
}
