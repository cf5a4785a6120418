/*
 * Handles touches on the qqfzLayout menu entry of HomeMenuActivity with style index 3. A press
 * applies the pressed style. A release restores the normal style, then starts
 * ShareOptionContractActivity when the stored isLogin flag is true or AccountLogin otherwise, and
 * calls markTouchActive before the slide transition. While touchActive is set, every event is
 * consumed with no effect.
 */
package com.neusoft.dcemobile.activities.commons;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.account.AccountLogin;
import com.neusoft.dcemobile.activities.shareoption.ShareOptionContractActivity;

/**
 * Opens the share option contracts when logged in, else the login screen.
 */
final class HomeMenuAccountTouchListener implements OnTouchListener {

	final HomeMenuActivity activity;

	HomeMenuAccountTouchListener(HomeMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The flag is read on each event, so the screen chosen on release follows the stored value
		// at that moment; an absent key counts as logged out.
		SharedPreferences userInfoPref = activity.getSharedPreferences(
				DceMobileApplication.qqLoginPrefName, 0);
		boolean isLogin = userInfoPref.getBoolean("isLogin", false);
		int what = event.getAction();
		if (activity.touchActive) {
			return true;
		}
		switch (what) {
		case MotionEvent.ACTION_DOWN:
			HomeMenuActivity.applyPressedStyle(activity, v, activity.qqfzLayout,
					activity.qqfzTxt, 3);
			break;
		case MotionEvent.ACTION_UP:
			HomeMenuActivity.applyNormalStyle(activity, v, activity.qqfzLayout,
					activity.qqfzTxt, 3);

			Intent intent = new Intent();
			intent.putExtra("accType", "3");
			if (isLogin) {
				intent.putExtra("LoginType", "3");
				intent.setClass(activity, ShareOptionContractActivity.class);
			} else {
				intent.putExtra("type", "3");
				intent.setClass(activity, AccountLogin.class);
			}
			activity.startActivity(intent);

			HomeMenuActivity.markTouchActive(activity);
			activity.overridePendingTransition(R.anim.right_to_left_in,
					R.anim.right_to_left_out);
			break;
		}
		return true;
	}
}
