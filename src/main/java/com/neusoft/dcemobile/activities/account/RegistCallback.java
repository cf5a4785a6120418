/*
 * Handles the reply to a registration request: the progress bar is hidden on either outcome;
 * failure shows a fixed failure message, while success parses the JSON into the trade model and
 * shows its response message in a dialog.
 */
package com.neusoft.dcemobile.activities.account;

import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

/**
 * 注册回调处理。
 * 
 */
final class RegistCallback extends JsonCallback
{
	RegistCallback(AccountRegist regist)
	{
		this.regist = regist;
	}

	@Override
	public void onFailure(Throwable error, String content)
	{
		regist.progressBar.setVisibility(View.GONE);
		DialogUtils.showMessage(regist.getString(R.string.account_regist_faile_msg), regist);
	}

	@Override
	public void onSuccess(JSONObject responce)
	{
		regist.progressBar.setVisibility(View.GONE);
		regist.tradeModel.parseJson(responce);
		
		DialogUtils.showMessage(regist.tradeModel.getRspMsg(), regist);
	}
	
	final AccountRegist regist;
	
	
}
