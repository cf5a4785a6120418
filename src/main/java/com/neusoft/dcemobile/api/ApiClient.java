package com.neusoft.dcemobile.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.base.BaseFragmentActivity;
import com.neusoft.dcemobile.api.request.AsyncResponseHandler;
import com.neusoft.dcemobile.api.request.RequestParams;
import com.neusoft.dcemobile.api.request.RequestSender;
import com.neusoft.dcemobile.views.DialogUtils;

/**
 * ApiClient
 * API请求管理类
 */
public final class ApiClient {

	/**
	 * 服务器IP地址
	 */
	public static String[] hosts = new String[] { "203.0.113.10", "203.0.113.20" };

	/**
	 * Index into hosts, so it must stay within its bounds. The URLs are cached, so initUrls must
	 * be called again after changing it.
	 */
	public static int hostIndex = 0;

	/**
	 * baseUrl, secureBaseUrl and imageUrl are assigned only in initUrls, always together, so one
	 * null means none has been built.
	 */
	private static String baseUrl = null;

	private static String secureBaseUrl = null;

	private static String imageUrl = null;

	/**
	 * One sender shared by every request made through this class.
	 */
	private static RequestSender requester;

	static {
		requester = new RequestSender();
	}

	/**
	 * 构建URL，需要安全连接的地址使用https
	 * 
	 * @param resId
	 *            要访问的地址
	 * @return 完整的URL
	 */
	private static String buildUrl(String resId) {

		// Lazy first-time setup. Checking baseUrl alone is enough because initUrls sets all three
		// URLs.
		if (baseUrl == null) {
			initUrls();
		}
		if (DceMobileApplication.httpsUrls.contains(resId)) {
			return secureBaseUrl + resId;
		} else {
			return baseUrl + resId;
		}

	}

	public static void initUrls() {
		baseUrl = "http://" + hosts[hostIndex] + ":8080/DCEMobile/";
		secureBaseUrl = "https://" + hosts[hostIndex] + ":8443/DCEMobile/";
		imageUrl = "http://" + hosts[hostIndex] + ":8080/DCEMobile/showImage.do";
	}

	/**
	 * 以 带loading方式加载数据
	 * 
	 * @param context
	 *            上下文
	 * @param urlResId
	 *            要访问的URL
	 * @param params
	 *            请求参数(根据情况可选)
	 * @param res
	 *            数据加载回调句柄
	 */
	public static void postWithLoading(Context context, String urlResId,
			RequestParams params, AsyncResponseHandler res) {

		// 检查网络是否连接
		if (isNetworkAvailable(context)) {
			// context must be a BaseFragmentActivity on both branches, or the cast throws
			// ClassCastException.
			BaseFragmentActivity activity = (BaseFragmentActivity) context;
			activity.onHideLoading();
			// 加载数据
			requester.post(context, buildUrl(urlResId), params, res);
		} else {
			 BaseFragmentActivity activity = (BaseFragmentActivity) context;
			activity.onBindViews();
			activity.onShowLoading();
		}
	}

	/**
	 * 以 带view方式加载数据
	 * 
	 * @param layoutLoading
	 *            网络不可用时隐藏的View
	 * @param urlResId
	 *            要访问的URL
	 * @param context
	 *            上下文
	 * @param params
	 *            请求参数(根据情况可选)
	 * @param res
	 *            数据加载回调句柄
	 */
	public static void postWithView(View layoutLoading, String urlResId,
			Context context, RequestParams params, AsyncResponseHandler res) {
		// 检查网络是否连接
		if (isNetworkAvailable(context)) {
			requester.post(context, buildUrl(urlResId), params, res);
		} else {
			// A null view is allowed; the no-network message is shown either way.
			if(layoutLoading!=null)
				layoutLoading.setVisibility(View.GONE);
			// 网络不可用, 显示消息窗口
			DialogUtils.showMessage(context.getResources().getString(
					R.string.no_network_msg), context);
		}
	}

	/**
	 * 加载 图片 专用
	 * 
	 * @param res
	 *            数据加载回调句柄
	 */
	public static void loadImage(AsyncResponseHandler res) {
		// Same lazy setup as buildUrl. The image URL takes no path and always uses plain http.
		if (imageUrl == null) {
			ApiClient.initUrls();
		}
		requester.get(imageUrl, res);
	}

	/**
	 * 以post方式加载数据
	 * 
	 * @param urlResId
	 *            要访问的URL
	 * @param context
	 *            上下文
	 * @param params
	 *            请求参数(根据情况可选)
	 * @param res
	 *            数据加载回调句柄
	 */
	public static void postWithToast(String urlResId, Context context,
			RequestParams params, AsyncResponseHandler res) {

		// 检查网络是否连接
		if (isNetworkAvailable(context)) {
			// 加载数据
			requester.post(context, buildUrl(urlResId), params, res);
		} else {
			// 网络不可用, 显示消息窗口
			DialogUtils.showMessage(context.getResources().getString(
					R.string.no_network_msg), context);
		}
	}

	/**
	 * 以post方式加载数据(不检查网络)
	 * 
	 * @param urlResId
	 *            要访问的URL
	 * @param params
	 *            请求参数(根据情况可选)
	 * @param res
	 *            数据加载回调句柄
	 */
	public static void post(String urlResId, RequestParams params,
			AsyncResponseHandler res) {
		// Sends without checking the network, and no context is passed to the sender here.
		requester.post(buildUrl(urlResId), params, res);
	}

	/**
	 * 检查网络是否可用
	 * 
	 * @param context
	 *            上下文
	 * @return 有可用网络时为true
	 */
	public static boolean isNetworkAvailable(Context context) {

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// With no active network the result is null, which is reported as unavailable.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}

	/**
	 * 取消请求
	 * 
	 * @param context
	 *            上下文
	 */
	public static void cancel(Context context) {
		requester.cancelRequests(context);
	}
}
