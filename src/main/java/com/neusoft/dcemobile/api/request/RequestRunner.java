/*
 * Runs one request on a pool thread and drives the handler through its message sequence. A start
 * message comes first, then either the handled response or a failure, and a finish message once
 * the call returns or fails with an IOException.
 */
package com.neusoft.dcemobile.api.request;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 在后台线程执行一个http请求，并把结果交给应答处理类
 *
 */
final class RequestRunner implements Runnable
{
	final DefaultHttpClient client;

	final HttpUriRequest request;

	final AsyncResponseHandler handler;

	RequestRunner(DefaultHttpClient client, HttpUriRequest request, AsyncResponseHandler handler)
	{
		this.client = client;
		this.request = request;
		this.handler = handler;
	}

	@Override
	public void run()
	{
		handler.sendStartMessage();
		try
		{
			HttpResponse response = client.execute(request);
			// If the task was cancelled with interruption while the call was in flight, the
			// response is not delivered and only its body is consumed to free the connection.
			if (!Thread.currentThread().isInterrupted())
			{
				handler.handleResponse(response);
			}
			else if (response.getEntity() != null)
			{
				response.getEntity().consumeContent();
			}
		}
		catch (IOException e)
		{
			// An IOException after an interrupt counts as part of the cancellation and is not
			// reported, yet the finish message below is still sent.
			if (!Thread.currentThread().isInterrupted())
			{
				handler.sendFailure(e, null);
			}
		}
		handler.sendFinishMessage();
	}
}
