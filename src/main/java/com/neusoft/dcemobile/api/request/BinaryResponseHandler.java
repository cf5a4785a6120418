/*
 * Turns an HTTP response into raw bytes instead of text. A status of 300 or more drains the body
 * and reports an HttpResponseException with no content. Otherwise the whole entity is read into a
 * byte array and sent through the inherited message path, where handleMessage routes success to
 * onSuccess(byte[]) and leaves start, finish and failure to the parent.
 */
package com.neusoft.dcemobile.api.request;

import android.os.Message;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.util.EntityUtils;

/**
 * 二进制应答处理类（如验证码图片）
 *
 */
public class BinaryResponseHandler extends AsyncResponseHandler
{
	/**
	 * 请求成功
	 * @param binary	应答内容
	 */
	public void onSuccess(byte[] binary)
	{
	}

	@Override
	protected void handleMessage(Message msg)
	{
		if (msg.what == SUCCESS_MESSAGE)
		{
			// Here the success message carries the byte array itself as msg.obj, not the Object[]
			// that the parent's success branch casts to, so it must be caught before calling
			// super.
			onSuccess((byte[]) msg.obj);
			return;
		}
		super.handleMessage(msg);
	}

	@Override
	void handleResponse(HttpResponse response)
	{
		StatusLine statusLine = response.getStatusLine();
		if (statusLine.getStatusCode() >= 300)
		{
			HttpEntity errorEntity = response.getEntity();
			if (errorEntity != null)
			{
				try
				{
					// Consuming the error entity releases the connection back to the pool even
					// though the body is thrown away.
					errorEntity.consumeContent();
				}
				catch (IOException e)
				{
					// 忽略释放连接时的异常
				}
			}
			sendFailure(new HttpResponseException(statusLine.getStatusCode(), statusLine.getReasonPhrase()), null);
			return;
		}
		try
		{
			HttpEntity entity = response.getEntity();
			// A missing entity becomes an empty array, so onSuccess(byte[]) never gets null from
			// this path.
			sendMessage(obtainMessage(SUCCESS_MESSAGE, entity == null ? new byte[0] : EntityUtils.toByteArray(entity)));
		}
		catch (IOException e)
		{
			sendFailure(e, null);
		}
	}
}
