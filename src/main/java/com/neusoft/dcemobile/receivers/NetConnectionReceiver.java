/*
 * Splits this app's network usage into mobile and Wi-Fi totals, in KB, when the active network
 * type changes. It reads the app's TrafficStats counters, subtracts the clear_empty baseline and
 * the other network's stored total, and stores the rest as the mobile total when Wi-Fi comes up
 * and as the Wi-Fi total otherwise. With monitorVideoConnectivity on, it also credits device
 * traffic since the last snapshot to a second store and moves that snapshot. A connectStatus of
 * "empty" turns all of this off.
 */
package com.neusoft.dcemobile.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

import com.neusoft.dcemobile.DceMobileApplication;

import java.util.List;

/**
 * 网络状态监听
 */
public class NetConnectionReceiver extends BroadcastReceiver {

	/**
	 * Last network type handled by this receiver instance; a repeat broadcast for the same type is
	 * ignored. Starting at -1 lets the first broadcast the instance sees through.
	 */
	private int lastType = -1;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences preferences = context.getSharedPreferences(
				"DCEConnectStatus", Context.MODE_PRIVATE);
		String oldStatus = preferences.getString("connectStatus", "");
		SharedPreferences videoPreferences = context.getSharedPreferences(
				"DCEVideoConnectStatus", Context.MODE_PRIVATE);
		long videoMobileTraffic = videoPreferences.getLong("videoMobileTraffic", 0);
		long videoWifiTraffic = videoPreferences.getLong("videoWifiTraffic", 0);
		
		long mobileTraffic = preferences.getLong("mobileTraffic", 0);
		long wifiTraffic = preferences.getLong("wifiTraffic", 0);
		long clear_empty = preferences.getLong("clear_empty", 0);
		long appReceive = 0;
		boolean isMobileDown = preferences.getBoolean("isMobileDown", false);
		List<PackageInfo> packages = context.getPackageManager()
				.getInstalledPackages(0);
		long currentReceive = 0;
		long currentSend = 0;

		// With "empty" stored, no counter or status is written.
		if (!"empty".equals(oldStatus)) {
			ConnectivityManager connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkiInfo = connectivityManager
					.getActiveNetworkInfo();
			if (networkiInfo != null) {
				SharedPreferences.Editor editor = preferences.edit();
				SharedPreferences.Editor videoEditor = videoPreferences.edit();

				int tye = networkiInfo.getType();

				// lastType is set below whether or not the network is connected, so a later
				// broadcast of the same type is not processed by this instance.
				if (tye != lastType) {
					if (networkiInfo.isConnected()) {
						String status;
						NetworkInfo wifiInfo = connectivityManager
								.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
						NetworkInfo.State wifiState = wifiInfo.getState();
						int uid = android.os.Process.myUid();
						long totalTraffic;
						// Sums send and receive KB over apps that are neither system nor updated
						// system apps, plus the device total; with monitoring off both stay 0 and
						// go unused.
						if (DceMobileApplication.monitorVideoConnectivity) {
							// 累计所有非系统应用的流量（KB）
							for (PackageInfo pack : packages) {
								if ((pack.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0
										&& (pack.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0) {
									int muid = pack.applicationInfo.uid;
									long m_receive = TrafficStats
											.getUidRxBytes(muid) / 1024;
									long m_send = TrafficStats.getUidTxBytes(muid) / 1024;
									appReceive = (appReceive + m_receive
											+ m_send);
								}
							}
							totalTraffic = (TrafficStats.getTotalRxBytes()
									+ TrafficStats.getTotalTxBytes()) / 1024;
						} else {
							appReceive = 0;
							totalTraffic = 0;
						}
						// Only a CONNECTED Wi-Fi state counts as Wi-Fi; every other connected type
						// takes the mobile branch.
						if (NetworkInfo.State.CONNECTED == wifiState) {
							status = "wifi";
							currentReceive = TrafficStats.getUidRxBytes(uid) / 1024;
							currentSend = TrafficStats.getUidTxBytes(uid) / 1024;
							if (DceMobileApplication.monitorVideoConnectivity) {
								// Adds device traffic since the last snapshot, less growth in the
								// summed app traffic. Example: totalTraffic 5000, online 4000,
								// appReceive 1800, deviceReceiveTraffic 1500 adds 700.
								videoEditor.putLong("videoMobileTraffic", videoMobileTraffic
										+ (totalTraffic - DceMobileApplication.online - (appReceive - DceMobileApplication.deviceReceiveTraffic)));
							}

							// When ShutDownReceiver has set isMobileDown, the reading is added to
							// the stored mobileTraffic instead of wifiTraffic being subtracted,
							// and the flag is cleared. Example: 300 received plus 100 sent,
							// clear_empty 0: with the flag and mobileTraffic 500 this stores 900;
							// without it and wifiTraffic 150 it stores 250.
							if (isMobileDown) {
								editor.putLong("mobileTraffic", currentReceive
										+ currentSend - clear_empty
										+ mobileTraffic);
								editor.putBoolean("isMobileDown", false);
							} else {
								editor.putLong("mobileTraffic", currentReceive
										+ currentSend - clear_empty
										- wifiTraffic);
							}

						} else {
							status = "mobile";
							currentReceive = TrafficStats.getUidRxBytes(uid) / 1024;
							currentSend = TrafficStats.getUidTxBytes(uid) / 1024;
							if (DceMobileApplication.monitorVideoConnectivity) {
								videoEditor.putLong("videoWifiTraffic",
										videoWifiTraffic + (totalTraffic
												- DceMobileApplication.online - (appReceive - DceMobileApplication.deviceReceiveTraffic)));
							}

							// Mirror of the Wi-Fi branch, producing the Wi-Fi total from the
							// stored mobile total.
							if (isMobileDown) {
								editor.putLong("wifiTraffic", currentReceive
										+ currentSend - clear_empty
										+ wifiTraffic);
								editor.putBoolean("isMobileDown", false);
							} else {
								editor.putLong("wifiTraffic", currentReceive
										+ currentSend - clear_empty
										- mobileTraffic);
							}
						}
						// Moves the snapshot forward so the next change counts only traffic from
						// this point.
						if (DceMobileApplication.monitorVideoConnectivity) {
							DceMobileApplication.deviceReceiveTraffic = appReceive;
							DceMobileApplication.online = totalTraffic;
						}
						// connectStatus records the network just joined; both stores are committed
						// synchronously.
						editor.putString("connectStatus", status);
						editor.commit();
						videoEditor.commit();

					}
					lastType = tye;
				}

			}
		}
	}
}
