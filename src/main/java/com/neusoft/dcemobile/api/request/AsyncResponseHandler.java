package com.neusoft.dcemobile.api.request;

import android.os.Looper;
import android.os.Message;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpResponseException;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.util.EntityUtils;

/**
 * 异步应答处理类
 * 请求在后台线程执行，结果经由创建者线程的Looper回调
 *
 */
public class AsyncResponseHandler
{
	//应答成功
	protected static final int SUCCESS_MESSAGE = 0;

	//应答失败
	protected static final int FAILURE_MESSAGE = 1;

	//请求开始
	protected static final int START_MESSAGE = 2;

	//请求结束
	protected static final int FINISH_MESSAGE = 3;

	//回调所在线程的Handler
	private final ResponseDeliveryHandler handler;

	public AsyncResponseHandler()
	{
		// On a thread without a Looper there is no handler, so every callback runs synchronously
		// on the thread that sends it.
		handler = Looper.myLooper() == null ? null : new ResponseDeliveryHandler(this);
	}

	/**
	 * 请求开始
	 */
	public void onStart()
	{
	}

	/**
	 * 请求结束（成功或失败之后）
	 */
	public void onFinish()
	{
	}

	/**
	 * 请求成功
	 * @param content	应答内容
	 */
	public void onSuccess(String content)
	{
	}

	/**
	 * 请求失败
	 * @param error	异常
	 * @param content	应答内容
	 */
	public void onFailure(Throwable error, String content)
	{
	}

	/**
	 * 发送成功消息
	 * @param statusCode	状态码
	 * @param responseBody	应答内容
	 */
	protected void sendSuccessMessage(int statusCode, String responseBody)
	{
		// The status code travels with the body, but handleMessage only reads the body at index 1.
		sendMessage(obtainMessage(SUCCESS_MESSAGE, new Object[] { Integer.valueOf(statusCode), responseBody }));
	}

	/**
	 * 发送失败消息
	 * @param e	异常
	 * @param responseBody	应答内容
	 */
	protected void sendFailureMessage(Throwable e, byte[] responseBody)
	{
		// Failure bytes decode with the platform default charset, while success bodies are decoded
		// as UTF-8.
		sendFailure(e, responseBody == null ? null : new String(responseBody));
	}

	/**
	 * 发送失败消息
	 * @param e	异常
	 * @param responseBody	应答内容
	 */
	protected void sendFailure(Throwable e, String responseBody)
	{
		sendMessage(obtainMessage(FAILURE_MESSAGE, new Object[] { e, responseBody }));
	}

	final void sendStartMessage()
	{
		sendMessage(obtainMessage(START_MESSAGE, null));
	}

	final void sendFinishMessage()
	{
		sendMessage(obtainMessage(FINISH_MESSAGE, null));
	}

	/**
	 * 处理成功应答
	 * @param content	应答内容
	 */
	protected void handleSuccess(String content)
	{
		onSuccess(content);
	}

	/**
	 * 处理失败应答
	 * @param e	异常
	 * @param content	应答内容
	 */
	protected void handleFailureMessage(Throwable e, String content)
	{
		onFailure(e, content);
	}

	/**
	 * 在回调线程上处理消息
	 * @param msg	消息
	 */
	protected void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case SUCCESS_MESSAGE:
			// The success payload is Object[]{status, body}. A subclass posting a different shape
			// must intercept this case, as BinaryResponseHandler does.
			handleSuccess((String) ((Object[]) msg.obj)[1]);
			break;
		case FAILURE_MESSAGE:
			Object[] failureArgs = (Object[]) msg.obj;
			handleFailureMessage((Throwable) failureArgs[0], (String) failureArgs[1]);
			break;
		case START_MESSAGE:
			onStart();
			break;
		case FINISH_MESSAGE:
			onFinish();
			break;
		default:
			break;
		}
	}

	/**
	 * 发送消息：有Looper时交给回调线程，否则直接处理
	 * @param msg	消息
	 */
	protected void sendMessage(Message msg)
	{
		if (handler != null)
		{
			handler.sendMessage(msg);
		}
		else
		{
			handleMessage(msg);
		}
	}

	/**
	 * 生成消息
	 * @param what	消息类型
	 * @param obj	消息内容
	 * @return	消息
	 */
	protected Message obtainMessage(int what, Object obj)
	{
		// Without a handler the message comes from the global pool and is handled inline by
		// sendMessage.
		return handler != null ? handler.obtainMessage(what, obj) : Message.obtain(null, what, obj);
	}

	/**
	 * 读取http应答（后台线程）
	 * @param response	http应答
	 */
	void handleResponse(HttpResponse response)
	{
		StatusLine statusLine = response.getStatusLine();
		String body = null;
		try
		{
			HttpEntity entity = response.getEntity();
			if (entity != null)
			{
				// The whole entity is buffered in memory and then decoded as UTF-8. A null entity
				// leaves body null.
				body = EntityUtils.toString(new BufferedHttpEntity(entity), "UTF-8");
			}
		}
		catch (IOException e)
		{
			// A read error is reported without a body and skips the status check.
			sendFailure(e, null);
			return;
		}
		// Every status of 300 or above, redirects included, counts as failure. The body read above
		// is still passed on with it.
		if (statusLine.getStatusCode() >= 300)
		{
			sendFailure(new HttpResponseException(statusLine.getStatusCode(), statusLine.getReasonPhrase()), body);
			return;
		}
		sendSuccessMessage(statusLine.getStatusCode(), body);
	}
}
