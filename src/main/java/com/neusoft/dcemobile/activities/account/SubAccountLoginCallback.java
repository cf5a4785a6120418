/*
 * Handles the reply to a login request for the given name and password. Failure, or a reply whose
 * error code is not 0, 15 or 50011, clears the captcha field, fetches a new captcha and shows a
 * message; codes 15 and 50011 bring up the retry dialog instead. Code 0 marks the session logged
 * in, stores the encrypted credentials in preferences and then loads trade info.
 */
package com.neusoft.dcemobile.activities.account;

import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.LocalCipher;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

/**
 * 分帐户登陆回调处理。
 * 
 */
final class SubAccountLoginCallback extends JsonCallback
{
	SubAccountLoginCallback(AccountLogin login, String username, String password)
	{
		this.login = login;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public void onFailure(Throwable error, String content)
	{
		login.progressBar.setVisibility(View.GONE);
		login.captchaEdit.setText("");
		login.refreshCaptcha();
		DialogUtils.showMessage(login.getString(R.string.account_login_faile_msg), login);
	}

	@Override
	public void onSuccess(JSONObject responce)
	{
		login.progressBar.setVisibility(View.GONE);
		login.tradeModel.parseJson(responce);
		
		// The error code is compared as a string with the constant first, so a missing code
		// reaches the last branch.
		if(("0").equals(login.tradeModel.getErrCode())){
			login.prefsEditor.putBoolean("isLogin", true);
			
			// 保存用户名和密码
			if (login.rememberPassword)
			{
				login.prefsEditor.putString("login_name", LocalCipher.encrypt(login, username));
				login.prefsEditor.putString("login_password", LocalCipher.encrypt(login, password));
			}
			
			// 保存本次登陆用户名和密码
			login.prefsEditor.putString("logining_name", LocalCipher.encrypt(login, username));
			login.prefsEditor.putString("logining_password", LocalCipher.encrypt(login, password));
			
			// Committing before loadTradeInfo means the stored login state is written before the
			// next step runs.
			login.prefsEditor.commit();
			
			login.loadTradeInfo();
			
		}else if(("15").equals(login.tradeModel.getErrCode()) || ("50011").equals(login.tradeModel.getErrCode())){
			AccountLogin.showRetryLoginDialog(login);
		}else{
			login.captchaEdit.setText("");
			DialogUtils.showMessage(login.tradeModel.getRspMsg(), login);
			login.refreshCaptcha();
		}
	}
	
	private final String username;
	private final String password;
	final AccountLogin login;
}
