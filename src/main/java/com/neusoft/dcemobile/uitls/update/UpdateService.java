/*
 * Passes the link extra to an app that can view it, then stops itself.
 */
package com.neusoft.dcemobile.uitls.update;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

/**
 * 后台更新服务：交给系统下载新版本安装包（非强制更新）
 */
public class UpdateService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// onStartCommand can receive a null intent, so it is checked before the extra is read;
		// with no link nothing is opened, but the service still stops.
		String link = intent == null ? null : intent.getStringExtra("link");
		if (link != null) {
			Intent download = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			// Needed because a Service has no task of its own to start an activity into.
			download.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(download);
		}
		// Stopping by startId only ends the service if no newer start request has arrived.
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
