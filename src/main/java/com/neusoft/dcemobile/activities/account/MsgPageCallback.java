/*
 * Fills the message screen's web view from a JSON reply: the reply is parsed into the screen's
 * model, and the progress bar is hidden on either outcome.
 */
package com.neusoft.dcemobile.activities.account;

import android.view.View;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

/**
 * 消息展示页面回调处理器。
 * 
 */
final class MsgPageCallback extends JsonCallback
{
	MsgPageCallback(AccountRegistMsg msg, String link)
	{
		this.msg = msg;
		this.link = link;
	}
	
	@Override
	public void onFailure(Throwable error, String content)
	{
		msg.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onSuccess(JSONObject responce)
	{
		msg.msgModel.parseJson(responce);
		msg.progressBar.setVisibility(View.GONE);
		
		// Only the exact link getPrivacyPolicy.do selects the privacy text; any other link, null
		// included, shows the terms text.
		String html = "getPrivacyPolicy.do".equals(link) ? 
				msg.msgModel.getPrivacyContext() : msg.msgModel.getTermsContext();
		msg.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
	}
	
	private final String link;
	final AccountRegistMsg msg;
}
