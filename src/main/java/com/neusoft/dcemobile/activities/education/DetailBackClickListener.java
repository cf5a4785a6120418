/*
 * Sends a back-button tap on EducationDetailActivity to its onBackPressed, so the tap acts like
 * the system back key.
 */
package com.neusoft.dcemobile.activities.education;

import android.view.View;

/**
 * 回退点击监听类
 * 
 */
final class DetailBackClickListener implements
		android.view.View.OnClickListener {
	EducationDetailActivity activity;

	DetailBackClickListener(EducationDetailActivity educationDetailActivity) {
		activity = educationDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
