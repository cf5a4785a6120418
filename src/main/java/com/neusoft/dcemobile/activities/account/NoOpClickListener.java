/*
 * Click listener for the message screen whose onClick does nothing when a view is clicked.
 */
package com.neusoft.dcemobile.activities.account;

import android.view.View;

/**
 * 消息展示界面空点击监听器。
 * <p>点击无操作。</p>
 * 
 */
final class NoOpClickListener implements View.OnClickListener
{
	NoOpClickListener(AccountRegistMsg msg)
	{
		this.msg = msg;
	}
	
	@Override
	public void onClick(View v)
	{
	}
	
	final AccountRegistMsg msg;
}
