/*
 * Dismisses the dialog, then returns to the home menu with FLAG_ACTIVITY_CLEAR_TOP and a slide
 * transition, and finishes the calling activity.
 */
package com.neusoft.dcemobile.activities.base;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

final class BackToHomeListener implements View.OnClickListener {

	final SimulateBaseActivity activity;
	private final Dialog dialog;

	BackToHomeListener(SimulateBaseActivity activity,
			Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Dismissed before finish() so the dialog does not outlive its activity.
		dialog.dismiss();
		Intent intent = new Intent().setClass(activity, HomeMenuActivity.class)
		.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	activity.startActivity(intent);
	activity.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
	activity.finish();
	}
}
