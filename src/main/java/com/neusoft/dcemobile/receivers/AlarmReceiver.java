/*
 * Responds to a scheduled broadcast by logging saved accounts out locally and sending their login
 * again. The intent's loginType selects one of three preference stores, "1", "2" or "3"; a missing
 * or other value processes all three. For each store whose isLogin flag is set, login wipes the
 * saved encrypted credentials, then decrypts its own copies and posts a login trade request with a
 * LoginCallback.
 */
package com.neusoft.dcemobile.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.api.ApiClient;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.uitls.CacheStore;
import com.neusoft.dcemobile.uitls.LocalCipher;

/**
 * 定时任务接收者：清除已保存的账号登录状态并提交登录交易请求
 */
public class AlarmReceiver extends BroadcastReceiver {

	/**
	 * Endpoint path passed to ApiClient.post for each login request.
	 */
	private static String action = "LoginTrade.do";
	private SharedPreferences loginPref;
	private SharedPreferences.Editor editor;

	private SharedPreferences loginPref_gerenzhanghao;

	private SharedPreferences loginPref_qq;

	@Override
	public void onReceive(Context context, Intent intent) {
		String loginType = intent.getStringExtra("loginType");
		if (loginType != null && "1".equals(loginType)) {

			// Removes the cache entry with the same key before logging in; the fall-through branch
			// below leaves all three entries in place.
			if (CacheStore.cache.containsKey("1")) {
				CacheStore.cache.remove("1");
			}
			loginPref = context.getSharedPreferences(DceMobileApplication.loginPrefName,
					Context.MODE_PRIVATE);

			login(context, loginPref, "1");
		} else if (loginType != null && "2".equals(loginType)) {

			if (CacheStore.cache.containsKey("2")) {
				CacheStore.cache.remove("2");
			}
			loginPref_gerenzhanghao = context.getSharedPreferences(
					DceMobileApplication.personalLoginPrefName, Context.MODE_PRIVATE);

			login(context, loginPref_gerenzhanghao, "2");
		} else if (loginType != null && "3".equals(loginType)) {

			if (CacheStore.cache.containsKey("3")) {
				CacheStore.cache.remove("3");
			}
			loginPref_qq = context.getSharedPreferences(
					DceMobileApplication.qqLoginPrefName, Context.MODE_PRIVATE);

			login(context, loginPref_qq, "3");
		} else {
			// A null or unrecognised loginType reaches here: each store is checked in turn, so up
			// to three requests go out.
			loginPref = context.getSharedPreferences(
					DceMobileApplication.loginPrefName, Context.MODE_PRIVATE);

			login(context, loginPref, "1");

			loginPref_gerenzhanghao = context.getSharedPreferences(
					DceMobileApplication.personalLoginPrefName, Context.MODE_PRIVATE);

			login(context, loginPref_gerenzhanghao, "2");

			loginPref_qq = context.getSharedPreferences(
					DceMobileApplication.qqLoginPrefName, Context.MODE_PRIVATE);

			login(context, loginPref_qq, "3");
		}

	}

	/**
	 * 清除已保存的登录信息，并用其提交登录交易请求
	 */
	private void login(Context context, SharedPreferences loginPref,
			String type) {
		// 获取登录状态标志
		boolean isLogin = loginPref.getBoolean("isLogin", false);

		// A store that was already cleared, or never logged in, sends nothing.
		if (isLogin) {
			editor = loginPref.edit();

			String name = loginPref
					.getString("logining_name", null);
			final String password = loginPref.getString(
					"logining_password", null);

			// The store is cleared and committed synchronously before the request is built, so it
			// stays cleared whatever the server answers.
			editor.putBoolean("isLogin", false);
			editor.putString("logining_name", "");
			editor.putString("logining_password", "");
			editor.commit();

			RequestParams params = new RequestParams();
			params.put("appId", DceMobileApplication.appId);
			params.put("deviceNumber",
					DceMobileApplication.deviceNumber);
			params.put("tradeNo",
					LocalCipher.decrypt(context, name));
			params.put("password",
					LocalCipher.decrypt(context, password));
			// loginType is sent as "3" for all stores; type tells which store the credentials came
			// from.
			params.put("loginType", "3");
			params.put("deviceToken", "1");
			params.put("type", type);
			params.put("authCode", "");
			ApiClient.post(action, params, new LoginCallback(this));
		}
	}
}
