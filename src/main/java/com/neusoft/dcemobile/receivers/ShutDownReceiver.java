/*
 * Saves this app's traffic split when its broadcast arrives and flags the totals for carrying
 * over. Each network that is connected or connecting gets the app's current KB total minus the
 * other network's stored total; then isMobileDown is set and clear_empty reset to 0 for
 * NetConnectionReceiver to pick up.
 */
package com.neusoft.dcemobile.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;

public class ShutDownReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences preferences = context.getSharedPreferences(
				"DCEConnectStatus", Context.MODE_PRIVATE);
		long mobileTraffic = preferences.getLong("mobileTraffic", 0);
		long wifiTraffic = preferences.getLong("wifiTraffic", 0);
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Without a mobile network info is null, mobileState stays null and the mobile total keeps
		// its stored value.
		NetworkInfo.State mobileState = info != null ? info.getState() : null;
		NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo.State wifiState = wifiInfo.getState();
		SharedPreferences.Editor editor = preferences.edit();
		int uid = android.os.Process.myUid();
		long rec = TrafficStats.getUidRxBytes(uid);
		long send = TrafficStats.getUidTxBytes(uid);
		long currentReceive = rec / 1024;
		long currentSend = send / 1024;
		if (NetworkInfo.State.CONNECTED == mobileState
				|| NetworkInfo.State.CONNECTING == mobileState) {

			// Example: 400 KB received and sent in all with wifiTraffic 150 stores mobileTraffic
			// 250.
			editor.putLong("mobileTraffic", currentReceive + currentSend
					- wifiTraffic);
		}
		if (NetworkInfo.State.CONNECTED == wifiState
				|| NetworkInfo.State.CONNECTING == wifiState) {
			// Subtracts mobileTraffic as read at the start, even if the line above has just
			// rewritten it.
			editor.putLong("wifiTraffic", currentReceive + currentSend
					- mobileTraffic);
		}
		editor.putBoolean("isMobileDown", true);
		editor.putLong("clear_empty", 0);
		editor.commit();
	}

}
