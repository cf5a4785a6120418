/*
 * Runs on the Looper of the thread that created the owning AsyncResponseHandler and forwards each
 * queued message to the owner's handleMessage, so callbacks run on that thread.
 */
package com.neusoft.dcemobile.api.request;

import android.os.Handler;
import android.os.Message;

/**
 * 把应答消息交回创建应答处理类的线程
 *
 */
final class ResponseDeliveryHandler extends Handler
{
	final AsyncResponseHandler owner;

	ResponseDeliveryHandler(AsyncResponseHandler owner)
	{
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		owner.handleMessage(msg);
	}
}
