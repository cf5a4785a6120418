/*
 * Parses a successful text response into a JSONObject and passes it to onSuccess(JSONObject). Text
 * that is not valid JSON goes to onFailure with the parse exception and the raw content instead.
 */
package com.neusoft.dcemobile.api.request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON应答回调类，把应答内容解析为JSONObject
 *
 */
public class JsonCallback extends StringResponseHandler
{
	/**
	 * 应答内容解析为JSON，解析失败时作为失败处理
	 * @param content	应答内容
	 */
	@Override
	public final void onSuccess(String content)
	{
		JSONObject json;
		try
		{
			json = new JSONObject(content);
		}
		catch (JSONException e)
		{
			onFailure(e, content);
			return;
		}
		onSuccess(json);
	}

	/**
	 * 请求成功
	 * @param json	应答JSON
	 */
	public void onSuccess(JSONObject json)
	{
	}
}
