/*
 * Click listener for the registration screen whose onClick does nothing when a view is clicked.
 */
package com.neusoft.dcemobile.activities.account;

import android.view.View;

/**
 * 注册业务界面空点击监听器。
 * 
 */
final class RegistEmptyClickListener implements View.OnClickListener
{
	RegistEmptyClickListener(AccountRegist regist)
	{
		this.regist = regist;
	}
	
	@Override
	public void onClick(View v)
	{
	}
	
	final AccountRegist regist;
}
