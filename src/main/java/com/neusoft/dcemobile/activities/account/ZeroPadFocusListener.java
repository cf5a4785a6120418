/*
 * Left-pads the login account number with zeros to eight characters when the field loses focus;
 * for example 1234 becomes 00001234.
 */
package com.neusoft.dcemobile.activities.account;

import android.text.TextUtils;
import android.view.View;

/**
 * 预填账号焦点事件处理者。
 * 
 */
final class ZeroPadFocusListener implements View.OnFocusChangeListener
{
	ZeroPadFocusListener(AccountLogin login)
	{
		this.login = login;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus)
	{
		// 失去焦点时，在账号左侧补零至8位
		if (!hasFocus)
		{
			String originalName = login.accountEdit.getText().toString();
			StringBuffer newName = new StringBuffer(originalName);
			// Empty text and text of eight or more characters are left unchanged.
			if (!TextUtils.isEmpty(originalName) && originalName.length() < 8)
			{
				int zeros = 8
						- originalName.length();
				for (int i=0;i<zeros;i++)
				{
					newName.insert(0, '0');
				}
				login.accountEdit.setText(newName.toString());
			}
		}
	}
	
	final AccountLogin login;
}
