/*
 * Opens the message screen for the terms of service from the registration screen, passing the
 * localized title, the link getTermsOfService.do and the registration type as extras, then applies
 * the right_to_left transition animations.
 */
package com.neusoft.dcemobile.activities.account;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;

/**
 * 服务条款点击跳转消息细节展示处理。
 * 
 */
final class TermsOfServiceClickListener implements View.OnClickListener
{
	TermsOfServiceClickListener(AccountRegist regist)
	{
		this.regist = regist;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.putExtra("title", regist.getResources().getString(R.string.account_msg_fwtk));
		intent.putExtra("link", "getTermsOfService.do");
		intent.putExtra("type", regist.registType);
		intent.setClass(regist, AccountRegistMsg.class);
		regist.startActivity(intent);
		regist.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
	}
	
	final AccountRegist regist;
}
