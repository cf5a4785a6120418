/*
 * Collects request parameters in insertion order and turns them into a URL-encoded UTF-8 form body
 * for POST requests.
 */
package com.neusoft.dcemobile.api.request;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 请求参数类
 *
 */
public class RequestParams
{
	//参数表
	private final Map<String, String> urlParams = new LinkedHashMap<String, String>();

	/**
	 * 添加参数，值为null时忽略
	 * @param key	参数名
	 * @param value	参数值
	 */
	public void put(String key, String value)
	{
		// A pair with a null key or value is dropped. A repeated key replaces the earlier value
		// but keeps its first position in the LinkedHashMap.
		if (key != null && value != null)
		{
			urlParams.put(key, value);
		}
	}

	/**
	 * 生成UTF-8表单实体
	 * @return	表单实体
	 */
	HttpEntity getEntity()
	{
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> entry : urlParams.entrySet())
		{
			pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		try
		{
			// With no parameters this yields an empty form body.
			return new UrlEncodedFormEntity(pairs, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			// Every Java platform must support UTF-8, so this checked exception is rethrown
			// unchecked and callers need not declare it.
			throw new IllegalStateException(e);
		}
	}
}
