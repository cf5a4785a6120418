/*
 * Decides for Apache HttpClient whether a failed request is tried again. retryRequest allows a
 * retry only when three tests pass: the attempt count stays within maxRetries, the exception
 * matches no class in the non-retriable set, and either the exception matches the retriable set or
 * the request was never sent. Both class sets are static, filled once when the class loads and
 * shared by every instance, and isInstanceOfAny does the matching for both.
 */
package com.neusoft.dcemobile.api.request;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;

import javax.net.ssl.SSLException;

import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

/**
 * http请求重试机制类
 *
 */
final class HttpRetryHandler implements HttpRequestRetryHandler {
	//最大重试次数
	private final int maxRetries;
	
	//可重试异常
	private static HashSet retriableExceptions = new HashSet();

	static
	{
		// 可重试异常：服务器未返回响应、未知主机、Socket异常
		retriableExceptions.add(NoHttpResponseException.class);
		retriableExceptions.add(UnknownHostException.class);
		retriableExceptions.add(SocketException.class);
	}
	
	//不可重试异常
	private static HashSet nonRetriableExceptions = new HashSet();

	static
	{
		// 不可重试异常：请求被中断、SSL异常
		nonRetriableExceptions.add(InterruptedIOException.class);
		nonRetriableExceptions.add(SSLException.class);
	}

	public HttpRetryHandler()
	{
		// Fixed at 5, so with the <= test in retryRequest, execution counts 1 through 5 may retry
		// and a count of 6 may not.
		maxRetries = 5;
	}
	
	/**
     * 遍历Hashset，检查exception是否是其中的异常
     * @param classes	异常集合
     * @param exception	某异常类
     * @return	是否存在此异常
     */
	private static boolean isInstanceOfAny(HashSet classes, Throwable exception)
	{
		// Matching uses isInstance, so subclasses match too, for example ConnectException through
		// SocketException. An empty set returns false at the first check.
		Iterator iter = classes.iterator();
		Class cls;
		do
		{
			if (!iter.hasNext())
			{
				return false;
			}
			cls = (Class) iter.next();
		}
		while (!cls.isInstance(exception));
		return true;
	}
	
    /**
     * 判断是否需要重试
     * @param exception	异常
     * @param executionCount	已重试次数
     * @param context	请求上下文
     */
	@Override
	public final boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
		
		// A missing attribute counts as not sent, which lets any exception outside the
		// non-retriable set be retried.
		Boolean b = (Boolean) context.getAttribute("http.request_sent");
		boolean sent = (b != null && b.booleanValue());
		
		//重试次数不超过5 不是 不可重试异常并且（是可重试异常或者 请求未被发送）
		boolean retry = (executionCount <= maxRetries)
				  && !isInstanceOfAny(nonRetriableExceptions, exception)
				  && (isInstanceOfAny(retriableExceptions, exception) || !sent);
		return retry;
	}
}
