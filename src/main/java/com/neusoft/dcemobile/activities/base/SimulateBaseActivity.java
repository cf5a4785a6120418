/*
 * Fragment activity base that, on each resume, picks a login preferences file by the static
 * userType and shows a blocking dialog when that file has no true isLogin flag. User types 1, 2
 * and 3 map to loginPrefName, personalLoginPrefName and qqLoginPrefName; any other value, null
 * included, skips the check. The shared static fields are saved and restored as in the other
 * bases.
 */
package com.neusoft.dcemobile.activities.base;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.uitls.CacheStore;

import java.util.HashMap;

/*
 * 模仿界面基类
 * 
 */
public class SimulateBaseActivity extends BaseFragmentActivity
{
	private SharedPreferences preferences;
	/**
	 * userType is static, so one value set anywhere applies to every screen built on this class.
	 */
	public static String userType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		if (savedInstanceState != null){
			DceMobileApplication.refreshTime = savedInstanceState.getLong("refershTime");
			DceMobileApplication.overTime = savedInstanceState.getLong("overTime");
			DceMobileApplication.deviceNumber = savedInstanceState.getString("WIFI_MAC");
			CacheStore.cache = (HashMap)savedInstanceState.getSerializable("map");
	    }
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) 
	{
		outState.putLong("refershTime", DceMobileApplication.refreshTime);
		outState.putLong("overTime", DceMobileApplication.overTime);
		outState.putString("WIFI_MAC", DceMobileApplication.deviceNumber);
		outState.putSerializable("map", CacheStore.cache);
	    super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if ("1".equals(userType)) {
			preferences = getSharedPreferences(DceMobileApplication.loginPrefName, Context.MODE_PRIVATE);
			showOvertimeDialog(preferences);
			
		} else if ("2".equals(userType)) {
			preferences = getSharedPreferences(DceMobileApplication.personalLoginPrefName, Context.MODE_PRIVATE);
			showOvertimeDialog(preferences);
			
		} else if ("3".equals(userType)) {
			preferences = getSharedPreferences(DceMobileApplication.qqLoginPrefName, Context.MODE_PRIVATE);
			showOvertimeDialog(preferences);
		}
	}
	
	private void showOvertimeDialog(SharedPreferences preferences) {
		// A missing isLogin entry counts as false, so the dialog also appears for a preferences
		// file never written.
		if (!preferences.getBoolean("isLogin", false)) {
			final Dialog dialog = new Dialog(SimulateBaseActivity.this, android.R.style.Theme_Translucent_NoTitleBar);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_overtime);
			// Back and outside touches do not dismiss the dialog, leaving the ok button, whose
			// listener is handed the dialog, as the remaining control.
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			Button ok = (Button) dialog.findViewById(R.id.ok);
			ok.setOnClickListener(new BackToHomeListener(SimulateBaseActivity.this ,dialog));
			dialog.show();
		}
	}
}
