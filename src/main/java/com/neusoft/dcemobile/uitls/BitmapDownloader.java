/*
 * Fetches an image over HTTP with Apache Commons HttpClient and decodes it into a Bitmap. The URL
 * is built from the currently selected entry of ApiClient.hosts, port 8081 and the given path. It
 * makes up to three attempts, one second apart, before giving up and returning null.
 */
package com.neusoft.dcemobile.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.neusoft.dcemobile.api.ApiClient;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.cookie.CookiePolicy;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpMethodParams;

/**
 * 图片下载 BitmapDownloader
 */
public final class BitmapDownloader {

	/**
	 * 下载图片，失败时最多重试三次
	 */
	public static Bitmap downloadBitmap(String prefix) {
		HttpClient client = null;
		Bitmap bitmap = null;
		// A null, empty or "-" path skips the request entirely and the method returns null.
		if (!TextUtils.isEmpty(prefix) && !"-".equals(prefix)) {
			int tryTime = 0;
			do {
				GetMethod getMethod = null;
				try {
					// A fresh client is built on every attempt, so no connection or cookie state
					// carries over between retries.
					client = new HttpClient();
					client.getParams().setCookiePolicy(CookiePolicy.BROWSER_COMPATIBILITY);
					client.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
							new DefaultHttpMethodRetryHandler());
					client.getHttpConnectionManager().getParams().setConnectionTimeout(20000);
					client.getHttpConnectionManager().getParams().setSoTimeout(20000);

					client.getParams().setContentCharset("UTF-8");

					String url = "";
					url = "http://" + ApiClient.hosts[ApiClient.hostIndex] + ":8081" + prefix;
					getMethod = new GetMethod(url);
					// 设置 get 请求超时为 20 秒
					getMethod.getParams().setSoTimeout(20000);
					getMethod.setRequestHeader("Host", "");
					getMethod.setRequestHeader("Connection", "Keep-Alive");
					getMethod.setRequestHeader("Cookie", null);
					getMethod.setRequestHeader("User-Agent", null);
					client.executeMethod(getMethod);

					InputStream inputStream = getMethod.getResponseBodyAsStream();

					// decodeStream returns null for a body it cannot decode; that null is returned
					// at once, because no exception is raised and so no retry happens.
					bitmap = BitmapFactory.decodeStream(inputStream);
					inputStream.close();

					return bitmap;
				} catch (HttpException e) {
					// The first and second failures sleep one second and retry; the third sets
					// tryTime to 3, prints the trace and ends the loop, so null is returned.
					tryTime++;
					if (tryTime < 3) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e2) {
						}
						// Inside a do-while, continue jumps to the tryTime < 3 check, and the
						// finally block still releases the connection first.
						continue;
					}
					// 发生致命的异常，可能是协议不对或者返回的内容有问题
					e.printStackTrace();
				} catch (IOException e) {
					tryTime++;
					if (tryTime < 3) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e2) {
						}
						continue;
					}
					// 发生网络异常
					e.printStackTrace();
				} finally {
					// 释放连接
					if (getMethod != null)
						getMethod.releaseConnection();
				}
			} while (tryTime < 3);
		}
		return bitmap;
	}
}
