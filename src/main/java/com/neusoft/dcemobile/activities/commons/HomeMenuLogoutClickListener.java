/*
 * On click, clears AnimationHelper.isMenuOpen, sends a broadcast with the action
 * com.neusoft.decemobile.action.STARTMYAP, then calls ActivityCollector.exitApp.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.neusoft.dcemobile.uitls.ActivityCollector;
import com.neusoft.dcemobile.uitls.AnimationHelper;

final class HomeMenuLogoutClickListener implements OnClickListener {

	final HomeMenuActivity activity;

	HomeMenuLogoutClickListener(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Cleared first, so the static menu flag is false before the broadcast and exitApp run.
		AnimationHelper.isMenuOpen = false;

		Intent intent = new Intent();
		intent.setAction("com.neusoft.decemobile.action.STARTMYAP");
		activity.sendBroadcast(intent);

		ActivityCollector.getInstance();
		ActivityCollector.exitApp();
	}

}
