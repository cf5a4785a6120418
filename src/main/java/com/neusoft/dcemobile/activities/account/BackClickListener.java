/*
 * Closes the message screen it was built with by calling finish on that activity when clicked.
 */
package com.neusoft.dcemobile.activities.account;

import android.view.View;

/**
 * 消息展示界面返回按钮监听器。
 * 
 */
final class BackClickListener implements View.OnClickListener
{
	BackClickListener(AccountRegistMsg msg)
	{
		this.msg = msg;
	}
	
	@Override
	public void onClick(View v)
	{
		msg.finish();
	}
	
	final AccountRegistMsg msg;
}
