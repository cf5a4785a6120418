/*
 * When run, opens the stored URL with an ACTION_VIEW intent through the stored activity; nothing
 * happens until start() or run() is called.
 */
package com.neusoft.dcemobile.uitls.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 强制更新：打开新版本安装包的下载地址
 */
public class RequestSender extends Thread {

	final Activity activity;
	final String url;

	public RequestSender(Activity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
