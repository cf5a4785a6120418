/*
 * Robolectric tests check how mobile-network traffic is counted for the figure on GdActivity. The
 * UidTraffic shadow lets a test set the app's and the device's received bytes, and network() picks
 * the active connection. Broadcasts of a connectivity change or a shutdown drive the counting, and
 * morePageTraffic opens a new page and reads the shown size.
 */
package com.neusoft.dcemobile.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.gd.GdActivity;
import com.neusoft.dcemobile.views.video.VideoViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrafficCountTest.UidTraffic.class)
public class TrafficCountTest {

	/** The app's own traffic and the device's, since the device started, in bytes (Robolectric reports none). */
	@Implements(TrafficStats.class)
	public static class UidTraffic {
		/**
		 * Static, so each test sets the values it needs; sent bytes always read 0, so only
		 * received bytes count.
		 */
		static long bytes, total;

		@Implementation
		protected static long getTotalRxBytes() {
			return total;
		}

		@Implementation
		protected static long getTotalTxBytes() {
			return 0;
		}

		@Implementation
		protected static long getUidRxBytes(int uid) {
			return bytes;
		}

		@Implementation
		protected static long getUidTxBytes(int uid) {
			return 0;
		}
	}

	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void networkChangeAndShutdownCountMobileTrafficForTheMorePage() {
		TestServer.start();
		// the start counted 100 KB before the count began; 300 KB used so far, on the mobile network
		app.getSharedPreferences("DCEConnectStatus", 0).edit().putLong("clear_empty", 100).commit();
		UidTraffic.bytes = 300 * 1024;
		// The connection is switched to wifi before the broadcast; 300 KB less the 100 KB stored
		// gives the 200 KB shown.
		network(ConnectivityManager.TYPE_WIFI);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Formatter.formatFileSize(app, 200 * 1024), morePageTraffic());
		app.sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
		shadowOf(Looper.getMainLooper()).idle();
		// after the restart the device counts from 0: 50 KB more on the mobile network
		UidTraffic.bytes = 50 * 1024;
		network(ConnectivityManager.TYPE_MOBILE);
		// The 200 KB kept across the shutdown plus 50 KB gives 250 KB.
		assertEquals(Formatter.formatFileSize(app, 250 * 1024), morePageTraffic());
	}

	@Test
	public void videoTrafficCountsByTheNetworkItPlaysOn() {
		TestServer.start();
		network(ConnectivityManager.TYPE_MOBILE);
		UidTraffic.bytes = 0;
		// The device total starts at 5000 KB when the video screen opens.
		UidTraffic.total = 5000 * 1024;
		ActivityController<VideoViewActivity> video = Robolectric.buildActivity(VideoViewActivity.class,
				new Intent().putExtra("url", "http://127.0.0.1:8081/video/3101.mp4").putExtra("title", "期货入门")).setup();
		// 1000 KB on the mobile network, 100 KB of them this app's own, then on to wifi
		UidTraffic.total += 1000 * 1024;
		UidTraffic.bytes += 100 * 1024;
		network(ConnectivityManager.TYPE_WIFI);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		UidTraffic.total += 500 * 1024;
		video.pause().stop().destroy();
		// The 500 KB received after the switch to wifi is stored as 500 under videoWifiTraffic.
		assertEquals(500, app.getSharedPreferences("DCEVideoConnectStatus", 0).getLong("videoWifiTraffic", 0));
		// The page shows the 1000 KB the device received on mobile while the video played, not
		// that plus the app's 100 KB.
		assertEquals(Formatter.formatFileSize(app, 1000 * 1024), morePageTraffic());
	}

	void network(int type) {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int t : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			// Each of mobile and wifi gets an info that is connected only for the chosen type; the
			// other is disconnected but still available.
			NetworkInfo info = ShadowNetworkInfo.newInstance(t == type ? NetworkInfo.DetailedState.CONNECTED
					: NetworkInfo.DetailedState.DISCONNECTED, t, 0, true, t == type);
			shadowOf(manager).setNetworkInfo(t, info);
			if (t == type) {
				shadowOf(manager).setActiveNetworkInfo(info);
			}
		}
	}

	String morePageTraffic() {
		// A new page is built on each call, so the figure is read afresh every time.
		GdActivity more = Robolectric.buildActivity(GdActivity.class).setup().get();
		TextView traffic = more.findViewById(R.id.gd_ll_txt);
		TestServer.idleUntil(() -> traffic.length() > 0);
		return traffic.getText().toString();
	}
}
