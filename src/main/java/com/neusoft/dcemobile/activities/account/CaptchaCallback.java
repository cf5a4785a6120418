/*
 * Drives the captcha image of the login screen through one binary request: a loading picture is
 * shown and clicks are blocked while it runs, then the image becomes clickable again and shows
 * either the decoded response bytes or a failure picture.
 */
package com.neusoft.dcemobile.activities.account;

import android.graphics.BitmapFactory;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.BinaryResponseHandler;

/**
 * 请求验证码回调业务处理。
 * 
 */
final class CaptchaCallback extends BinaryResponseHandler
{
	CaptchaCallback(AccountLogin login)
	{
		this.login = login;
	}
	
	@Override
	public void onStart()
	{
		login.captchaImage.setImageBitmap(BitmapFactory.decodeResource(login.getResources(), R.drawable.valicode_loading));
		login.captchaImage.setClickable(false);
	}

	@Override
	public void onFailure(Throwable error, String content)
	{
		login.captchaImage.setClickable(true);
		login.captchaImage.setImageBitmap(BitmapFactory.decodeResource(login.getResources(), R.drawable.valicode_load_fail));
	}

	@Override
	public void onSuccess(byte[] binary)
	{
		login.captchaImage.setClickable(true);
		login.captchaImage.setImageBitmap(BitmapFactory.decodeByteArray(binary, 0, binary.length));
	}
	
	final AccountLogin login;
}
