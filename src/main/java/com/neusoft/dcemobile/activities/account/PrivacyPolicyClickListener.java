/*
 * Opens the message screen for the privacy policy from the registration screen, passing the
 * localized title, the link getPrivacyPolicy.do and the registration type as extras, then applies
 * the right_to_left transition animations.
 */
package com.neusoft.dcemobile.activities.account;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;

/**
 * 隐私权点击跳转消息细节展示处理。
 * 
 */
final class PrivacyPolicyClickListener implements View.OnClickListener
{
	PrivacyPolicyClickListener(AccountRegist regist)
	{
		this.regist = regist;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent();
		intent.putExtra("title", regist.getResources().getString(R.string.account_msg_yszc));
		intent.putExtra("link", "getPrivacyPolicy.do");
		intent.putExtra("type", regist.registType);
		intent.setClass(regist, AccountRegistMsg.class);
		regist.startActivity(intent);
		regist.overridePendingTransition(R.anim.right_to_left_in, R.anim.right_to_left_out);
	}
	
	final AccountRegist regist;
}
