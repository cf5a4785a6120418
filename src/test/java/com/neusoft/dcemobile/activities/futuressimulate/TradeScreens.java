package com.neusoft.dcemobile.activities.futuressimulate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.account.AccountLogin;
import com.neusoft.dcemobile.activities.account.LoginScreens;
import com.neusoft.dcemobile.activities.commons.DealLoginCheckActivity;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Logs a new trade user in the way the app does and drives the trading screens. */
final class TradeScreens {

	/**
	 * Counts logins for the whole run and is never reset, so each login gets a trade number no
	 * earlier call used.
	 */
	private static int users;

	private TradeScreens() {
	}

	/** Home menu 期货模拟 → 交易系统 (account type 1) → login of a new user of the stand-in → the quotation home. */
	static SimulateQuotationActivity login() throws JSONException {
		JSONObject accounts = TestServer.start().data("accounts");
		DceMobileApplication.deviceNumber = "00e04c6b2a11"; // what StartActivity sets at start-up
		// The first call gives 9001, so "00019001". Past 999 calls the number grows to five
		// digits, for example "000110000".
		String tradeNo = String.format("0001%04d", 9000 + ++users);
		// Adds the user to the account-type "1" list in the test server's data. The list grows by
		// one on every call.
		accounts.getJSONObject("users").getJSONArray("1")
				.put(new JSONObject().put("tradeNo", tradeNo).put("password", "123456").put("funds", "1000000"));
		HomeMenuActivity menu = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
		Screens.touch(menu.findViewById(R.id.home_qhmn_btn));
		DealLoginCheckActivity deal = Screens.next(menu);
		deal.findViewById(R.id.deal_sys_check_btn).performClick();
		AccountLogin login = LoginScreens.ready(Screens.next(deal));
		((TextView) login.findViewById(R.id.account_name_edt)).setText(tradeNo);
		// The captcha comes from the same server data, so the test never has to read it off the
		// screen.
		SimulateQuotationActivity home = Screens.start(LoginScreens.submit(login, "123456", accounts.getString("captcha")));
		// Waiting for the market status text shows that the first reply has reached the quotation
		// home.
		idle(home, () -> home.marketStatusText.getText().length() > 0);
		return home;
	}

	/** Whether the stand-in has ended the session of account type 1 (asked directly, not through the app). */
	static boolean loggedOut() {
		try (InputStream in = new URL("http://127.0.0.1:8080/DCEMobile/getMemberCap.do?type=1").openStream()) {
			// Plain substring match on the raw reply, so a change in the JSON spacing or key order
			// of errCode makes this false.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"errCode\":\"13\"");
		} catch (IOException e) {
			// An unreachable server fails the test instead of reading as "not logged out".
			throw new AssertionError(e);
		}
	}

	/** Lets posted tasks and layout passes run while waiting for the stand-in until the condition holds. */
	static void idle(Activity activity, java.util.function.BooleanSupplier condition) {
		// The first 300 ms always run, even when the condition already holds, so tasks posted by
		// the last click are not skipped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		TestServer.idleUntil(() -> {
			// Every poll moves the clock 20 ms, so timers and animations advance while the server
			// is awaited.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return condition.getAsBoolean();
		});
	}

	/** Taps 下单 and waits for the toast it brings (a refusal of the checks, or the stand-in's reply). */
	static void submit(Activity screen, String expectedToast) {
		// Without the reset, a toast from an earlier step would satisfy the wait below.
		ShadowToast.reset();
		screen.findViewById(R.id.submit).performClick();
		idle(screen, () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(expectedToast, ShadowToast.getTextOfLatestToast());
	}

	/** 更多 → one of 挂单/成交/持仓/资金 on the futures screen. */
	static void more(FuturesSimulateActivity screen, int item) {
		screen.findViewById(R.id.fsMore).performClick();
		screen.morePopLayout.findViewById(item).performClick();
		idle(screen, () -> !screen.findViewById(R.id.progress_bar).isShown());
		// The extra 500 ms lets the list that replaced the progress bar finish its layout.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** Asserts that all the texts are shown. */
	static void assertShows(Activity activity, String... expected) {
		List<String> texts = Screens.texts(activity);
		// On failure, the message lists every text shown, to compare with the expected ones.
		assertTrue("expected " + Arrays.asList(expected) + " in " + texts, texts.containsAll(Arrays.asList(expected)));
	}

	static boolean shows(Activity activity, String text) {
		return Screens.texts(activity).contains(text);
	}
}
