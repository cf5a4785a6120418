/*
 * Watches the email field of the registration screen and stores in isReady whether it holds text;
 * the three flags live on the shared screen object, so each watcher sees the others' latest state.
 */
package com.neusoft.dcemobile.activities.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.neusoft.dcemobile.uitls.AnimationHelper;

/**
 * 注册页第三个字段观察。
 * 
 */
final class RegistThirdFieldWatcher implements TextWatcher
{

	RegistThirdFieldWatcher(AccountRegist regist)
	{
		this.regist = regist;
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
		if(regist.emailEdit.getText().toString().length()>0){
			regist.isReady = true;
		}else{
			regist.isReady = false;
		}
		
		// Example: name and phone filled, email emptied to zero length, so isReady turns false and
		// the red button fades out for the white one.
		if(regist.isSubmitting && regist.isLoaded && regist.isReady){
			if(regist.submitRedButton.getVisibility()!=View.VISIBLE){
				AnimationHelper.fadeOut(regist.submitWhiteButton, 200);
				AnimationHelper.fadeIn(regist.submitRedButton, 200);
			}
		}else{
			if(regist.submitWhiteButton.getVisibility()!=View.VISIBLE){
				AnimationHelper.fadeOut(regist.submitRedButton, 200);
				AnimationHelper.fadeIn(regist.submitWhiteButton, 200);
			}
		}
	}
	
	final AccountRegist regist;
}
