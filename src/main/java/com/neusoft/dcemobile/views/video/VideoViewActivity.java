/*
 * Plays the video at the url extra in a VideoView with media controls. onCreate records two
 * baselines in static application fields: device-wide traffic, and the summed traffic of
 * non-system apps, both in KB. It also raises a monitoring flag. onDestroy adds the device traffic
 * gained minus the non-system traffic gained to a stored running total for the current network
 * type, then clears the flag.
 */
package com.neusoft.dcemobile.views.video;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.neusoft.dcemobile.DceMobileApplication;

/**
 * 视频播放画面（extras：url 视频地址，title 标题）；播放期间统计视频流量（总流量减去非系统应用的流量）
 */
public class VideoViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("title"));
		FrameLayout layout = new FrameLayout(this);
		layout.setBackgroundColor(0xFF000000);
		VideoView videoView = new VideoView(this);
		// Full width, wrapped height, centred on the black background.
		layout.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		setContentView(layout);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
		videoView.start();
		// 记下流量基数，网络切换时由 NetConnectionReceiver 接着统计
		DceMobileApplication.online = totalTraffic();
		DceMobileApplication.deviceReceiveTraffic = appTraffic();
		DceMobileApplication.monitorVideoConnectivity = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (networkInfo != null) {
			// Wi-Fi and every other network type accumulate under separate keys; with no active
			// network nothing is saved.
			String key = networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "videoWifiTraffic" : "videoMobileTraffic";
			SharedPreferences videoPreferences = getSharedPreferences("DCEVideoConnectStatus", MODE_PRIVATE);
			// If device traffic grew by 5000 KB and non-system apps grew by 1200 KB, 3800 KB is
			// added to the stored value.
			videoPreferences.edit().putLong(key, videoPreferences.getLong(key, 0) + (totalTraffic()
					- DceMobileApplication.online - (appTraffic() - DceMobileApplication.deviceReceiveTraffic))).commit();
		}
		DceMobileApplication.monitorVideoConnectivity = false;
	}

	/**
	 * 设备的总流量（KB）
	 */
	private static long totalTraffic() {
		// Received plus sent bytes, truncated to whole KB.
		return (TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes()) / 1024;
	}

	/**
	 * 所有非系统应用的流量（KB）
	 */
	private long appTraffic() {
		long traffic = 0;
		for (PackageInfo pack : getPackageManager().getInstalledPackages(0)) {
			int flags = pack.applicationInfo.flags;
			// System apps and updated system apps are both excluded.
			if ((flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
				int uid = pack.applicationInfo.uid;
				// Each direction is rounded down to KB before summing.
				traffic += TrafficStats.getUidRxBytes(uid) / 1024 + TrafficStats.getUidTxBytes(uid) / 1024;
			}
		}
		return traffic;
	}
}
