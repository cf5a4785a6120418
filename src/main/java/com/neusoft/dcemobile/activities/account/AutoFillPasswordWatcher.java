/*
 * Keeps the password box in step with the account box: whenever the account text changes, the
 * saved password is filled in if the text equals the saved, non-empty name, and the password box
 * is cleared otherwise.
 */
package com.neusoft.dcemobile.activities.account;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * 自动填写密码业务观察者。
 * 
 */
final class AutoFillPasswordWatcher implements TextWatcher
{
	AutoFillPasswordWatcher(AccountLogin login)
	{
		this.login = login;
	}
	
	@Override
	public void afterTextChanged(Editable s)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after)
	{
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		if (!TextUtils.isEmpty(login.savedName) &&  login.savedName.equals(login.accountEdit.getText().toString()))
		{
			login.passwordEdit.setText(login.savedPassword);
		}
		else
		{
			login.passwordEdit.setText(null);
		}
	}
	
	final AccountLogin login;
}
