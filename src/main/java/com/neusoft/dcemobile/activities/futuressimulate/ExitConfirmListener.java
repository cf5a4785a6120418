/*
 * Opens the home menu after a confirmed logout: it broadcasts an intent carrying the account type,
 * then opens the home menu and finishes the activity reached through the tab listener.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

/**
 * 退出登录listener
 * 
 */
final class ExitConfirmListener implements android.view.View.OnClickListener {

	ExitConfirmListener(TabClickListener listener) {
		super();
		this.listener = listener;
	}

	final TabClickListener listener;

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("loginType",
				StraddleOrderActivity.accountType);
		intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
		listener.activity.sendBroadcast(intent);
		// The broadcast action and the loginType extra stay on the intent, so the home menu
		// receives both.
		intent.setClass(listener.activity, HomeMenuActivity.class);
		listener.activity.startActivity(intent);
		listener.activity.finish();
	}

}
