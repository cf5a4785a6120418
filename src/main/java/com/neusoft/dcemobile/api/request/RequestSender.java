/*
 * Sends GET and POST requests asynchronously. Each call wraps the request in a RequestRunner and
 * submits it to a cached thread pool, and every request shares one DefaultHttpClient with a pooled
 * connection manager, 10-second timeouts and a retry handler. A POST can be tagged with an Android
 * Context, and its Future is then kept per context in a weak map so cancelRequests can interrupt
 * it later. The map is guarded by synchronizing on itself, since send and cancelRequests can be
 * called from different threads.
 */
package com.neusoft.dcemobile.api.request;

import android.content.Context;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * 异步http请求发送类
 * 所有请求共用一个保持Cookie（会话）的http客户端，在后台线程执行
 *
 */
public class RequestSender
{
	//超时时间（毫秒）
	private static final int TIMEOUT = 10000;

	//共用的http客户端
	private final DefaultHttpClient httpClient;

	//请求线程池
	private final ExecutorService threadPool = Executors.newCachedThreadPool();

	//各上下文发出的请求
	private final Map<Context, List<Future<?>>> requestMap = new WeakHashMap<Context, List<Future<?>>>();

	/**
	 * Builds the shared client once. Both connect and socket-read waits are capped at TIMEOUT, so
	 * a stalled server becomes an IOException in RequestRunner after 10 seconds.
	 */
	public RequestSender()
	{
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);

		SchemeRegistry registry = new SchemeRegistry();
		registry.register(new Scheme("http", 80, PlainSocketFactory.getSocketFactory()));
		try
		{
			// If any step in this block throws, the exception is only printed and the https scheme
			// is left unregistered.
			KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
			trustStore.load(null, null);
			registry.register(new Scheme("https", 443, SSLSocketFactory.getSocketFactory()));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		PoolingClientConnectionManager manager = new PoolingClientConnectionManager(registry);
		// Up to 10 connections may be open to one route at a time, and further requests on that
		// route wait for a free one.
		manager.setDefaultMaxPerRoute(10);
		httpClient = new DefaultHttpClient(manager, params);
		httpClient.setHttpRequestRetryHandler(new HttpRetryHandler());
	}

	/**
	 * 发送GET请求
	 * @param url	地址
	 * @param handler	应答处理
	 */
	public void get(String url, AsyncResponseHandler handler)
	{
		// GET requests go out without a context, so they are never tracked and cancelRequests
		// cannot stop them.
		send(null, new HttpGet(url), handler);
	}

	/**
	 * 发送POST请求
	 * @param url	地址
	 * @param params	请求参数
	 * @param handler	应答处理
	 */
	public void post(String url, RequestParams params, AsyncResponseHandler handler)
	{
		post(null, url, params, handler);
	}

	/**
	 * 发送POST请求
	 * @param context	发出请求的上下文（用于取消）
	 * @param url	地址
	 * @param params	请求参数
	 * @param handler	应答处理
	 */
	public void post(Context context, String url, RequestParams params, AsyncResponseHandler handler)
	{
		HttpPost post = new HttpPost(url);
		// With null params the POST is sent with no body.
		if (params != null)
		{
			post.setEntity(params.getEntity());
		}
		send(context, post, handler);
	}

	/**
	 * 取消上下文发出的请求
	 * @param context	上下文
	 */
	public void cancelRequests(Context context)
	{
		List<Future<?>> requests;
		// The list is removed under the lock, so each Future is cancelled at most once and the
		// context stops being tracked. A later request for the same context starts a new list.
		synchronized (requestMap)
		{
			requests = requestMap.remove(context);
		}
		if (requests != null)
		{
			for (Future<?> request : requests)
			{
				// cancel(true) interrupts a running RequestRunner, which then skips delivering the
				// response, and a task that has not started yet never runs.
				request.cancel(true);
			}
		}
	}

	private void send(Context context, HttpUriRequest request, AsyncResponseHandler handler)
	{
		// The task is submitted before it is recorded, so a finished request stays in the list
		// until cancelRequests runs or the context is garbage collected and its weak entry is
		// dropped.
		Future<?> future = threadPool.submit(new RequestRunner(httpClient, request, handler));
		if (context != null)
		{
			synchronized (requestMap)
			{
				List<Future<?>> requests = requestMap.get(context);
				// The first tracked request for a context creates its list.
				if (requests == null)
				{
					requests = new ArrayList<Future<?>>();
					requestMap.put(context, requests);
				}
				requests.add(future);
			}
		}
	}
}
