/*
 * Launches StartActivity against TestServer and runs its splash with splashUntil. setUp takes the
 * "update" object from the server's config, remembers its version and clears CacheStore.
 * newVersion edits that object so the launch's update check offers version 2.0 with a download
 * link and a force flag. tearDown writes the old version back and resets the other two keys, so
 * later tests see no update. The tests cover a first launch into the guide pages and then the home
 * menu, a repeat launch straight to the menu, optional and forced updates, and no network.
 */
package com.neusoft.dcemobile.activities.commons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.uitls.CacheStore;
import com.neusoft.dcemobile.uitls.update.UpdateService;
import com.neusoft.dcemobile.views.viewflow.ViewFlow;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The start: splash, update check, the start-up loads, the guide pages. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	private JSONObject update;

	private String version;

	@Before
	public void setUp() throws Exception {
		update = TestServer.start().data("config").getJSONObject("update");
		version = update.getString("version");
		// Cleared so the first-launch test can count only the varieties the start-up load puts
		// under key "0".
		CacheStore.cache.clear();
	}

	@After
	public void tearDown() throws Exception {
		// Undoes newVersion for the next test: the saved version returns, downloadUrl becomes "-"
		// and forceUpdate "0".
		update.put("version", version).put("downloadUrl", "-").put("forceUpdate", "0");
	}

	private static StartActivity launch() {
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	/** Runs the splash's timers and animations until the condition holds. */
	private static void splashUntil(java.util.function.BooleanSupplier condition) {
		// Each poll advances the main looper by 200 ms before testing the condition, so splash
		// delays and animations progress between checks.
		TestServer.idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return condition.getAsBoolean();
		});
	}

	private void newVersion(String force) throws Exception {
		// Version "2.0" is what triggers the update dialog. force "0" gives the optional dialog
		// and "1" the forced one.
		update.put("version", "2.0").put("downloadUrl", "http://127.0.0.1:8081/DCEMobile.apk").put("forceUpdate", force);
	}

	@Test
	public void firstLaunchLoadsConfigAndVarietiesThenGuidePagesThenHomeMenu() {
		StartActivity start = launch();
		splashUntil(start::isFinishing);
		// The start-up load must leave four varieties under "0" and set refreshInterval to 5000
		// ms.
		assertEquals(4, ((List<?>) CacheStore.cache.get("0")).size());
		assertEquals(5000L, DceMobileApplication.refreshInterval);
		Activity hello = Screens.next(start);
		assertEquals(HelloActivity.class, hello.getClass());
		ViewFlow pages = hello.findViewById(R.id.viewflow);
		// Jumps to the last guide page. Its view is the last child, and clicking it opens
		// HomeMenuActivity.
		pages.setCurrentItem(pages.getAdapter().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		pages.getChildAt(pages.getChildCount() - 1).performClick();
		assertEquals(HomeMenuActivity.class, Screens.next(hello).getClass());
	}

	@Test
	public void laterLaunchOfTheSameVersionGoesStraightToHomeMenu() {
		// A stored station version marks an earlier launch, so the splash goes straight to
		// HomeMenuActivity.
		RuntimeEnvironment.getApplication().getSharedPreferences("station", 0).edit()
				.putString("version", "1").commit();
		StartActivity start = launch();
		splashUntil(start::isFinishing);
		assertEquals(HomeMenuActivity.class, Screens.next(start).getClass());
	}

	@Test
	public void optionalUpdateAsksAndLaterGoesOnIntoTheApp() throws Exception {
		newVersion("0");
		StartActivity start = launch();
		splashUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
		// The negative button is the later choice. No version is stored here, so the splash goes
		// on to the guide pages.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		splashUntil(start::isFinishing);
		assertEquals(HelloActivity.class, Screens.next(start).getClass());
	}

	@Test
	public void optionalUpdateNowStartsTheUpdateServiceWithTheLink() throws Exception {
		newVersion("0");
		launch();
		splashUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// The positive button starts UpdateService, and the link extra must carry the downloadUrl
		// set by newVersion.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Application app = RuntimeEnvironment.getApplication();
		splashUntil(() -> shadowOf(app).peekNextStartedService() != null);
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		assertEquals("http://127.0.0.1:8081/DCEMobile.apk", service.getStringExtra("link"));
	}

	@Test
	public void forcedUpdateOffersOnlyTheDownload() throws Exception {
		newVersion("1");
		StartActivity start = launch();
		// The forced dialog is a plain Dialog with an ok view, so the wait needs that view and not
		// just any dialog.
		splashUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.ok) != null);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		splashUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
		// The forced path opens the link with ACTION_VIEW from the activity instead of starting
		// UpdateService.
		Intent download = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://127.0.0.1:8081/DCEMobile.apk", download.getDataString());
	}

	@Test
	public void noNetworkShowsTheErrorDialog() {
		ConnectivityManager connectivity = RuntimeEnvironment.getApplication()
				.getSystemService(ConnectivityManager.class);
		// With no active network info, the launch must stop at the error dialog before any
		// loading.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		StartActivity start = launch();
		// The shown dialog message must be the strat_network_fail string.
		assertEquals(start.getString(R.string.strat_network_fail), Screens.message());
	}
}
