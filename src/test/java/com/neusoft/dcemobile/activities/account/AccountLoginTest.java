/*
 * Exercises AccountLogin against the shared test server. Each test opens the login screen for an
 * account type through LoginScreens, types the credentials, and reads either the intent that was
 * started or the message of the dialog that came up. The server's "accounts" data holds the
 * expected captcha and texts, and its logins map records who is logged in. setUp clears that map,
 * and tests that change the data put it back. tearDown dismisses the dialogs that were shown,
 * because DialogUtils keeps its dialog across tests.
 */
package com.neusoft.dcemobile.activities.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.neusoft.dcemobile.activities.account.LoginScreens.closeDialogs;
import static com.neusoft.dcemobile.activities.account.LoginScreens.open;
import static com.neusoft.dcemobile.activities.account.LoginScreens.ready;
import static com.neusoft.dcemobile.activities.account.LoginScreens.submit;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.commons.TenFutherActivity;
import com.neusoft.dcemobile.activities.futuressimulate.SimulateQuotationActivity;
import com.neusoft.dcemobile.server.DceServer;
import com.neusoft.dcemobile.uitls.CacheStore;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

	/**
	 * A single instance serves the whole JVM, so changes to its data outlive the test that makes
	 * them.
	 */
	DceServer server;

	JSONObject accounts;

	@Before
	public void setUp() {
		server = TestServer.start();
		accounts = server.data("accounts");
		// Without this, a login left by an earlier test would send submit into the
		// already-logged-in dialog.
		server.logins.clear();
	}

	@After
	public void tearDown() {
		closeDialogs();
	}

	@Test
	public void loginOpensQuotesAndSavesCredentials() throws Exception {
		AccountLogin login = open("1");
		String first = accounts.getString("captcha");
		login.captchaImage.performClick();
		// Waits for both a new captcha on the server and the reloaded image, so the captcha read
		// at submit is the fresh one and not first.
		TestServer.idleUntil(() -> !first.equals(accounts.optString("captcha")) && login.captchaImage.getDrawable() != null);
		// Moving focus away from the account field reformats it: the assertion shows that 10001
		// becomes the eight digits 00010001.
		login.accountEdit.requestFocus();
		login.accountEdit.setText("10001");
		login.passwordEdit.requestFocus();
		assertEquals("00010001", login.accountEdit.getText().toString());
		Intent quotes = submit(login, "111111", accounts.getString("captcha"));
		assertEquals(SimulateQuotationActivity.class.getName(), quotes.getComponent().getClassName());
		assertEquals("1", quotes.getStringExtra("LoginType"));
		assertEquals("00010001", server.logins.get("1").getString("tradeNo"));
		// The cache holds an entry for account type "1", and reopening that type fills in both the
		// account and the password.
		assertTrue(CacheStore.cache.containsKey("1"));
		AccountLogin again = open("1");
		assertEquals("00010001", again.accountEdit.getText().toString());
		assertEquals("111111", again.passwordEdit.getText().toString());
	}

	@Test
	public void rememberBoxStartsCheckedAndUncheckedKeepsNoPassword() throws Exception {
		AccountLogin login = open("1");
		CheckBox remember = login.findViewById(R.id.account_login_check);
		assertTrue(remember.isChecked());
		// Unchecking the box before logging in means the reopened screen shows the account but an
		// empty password.
		remember.performClick();
		login.accountEdit.setText("00010001");
		assertEquals(SimulateQuotationActivity.class.getName(),
				submit(login, "111111", accounts.getString("captcha")).getComponent().getClassName());
		assertEquals("", open("1").passwordEdit.getText().toString());
	}

	@Test
	public void alreadyLoggedInDialogLogsInAgain() throws Exception {
		// Marks type 1 as logged in under this trade number, so the server reports a conflict and
		// submit returns null with a dialog.
		server.logins.put("1", new JSONObject().put("tradeNo", "00010002"));
		AccountLogin login = open("1");
		login.accountEdit.setText("00010002");
		assertEquals(null, submit(login, "222222", accounts.getString("captcha")));
		assertEquals(login.getString(R.string.account_login_again_msg), Screens.message());
		// The dialog's cancel button still leads on to the quotes screen, as the wait and the
		// assertion show.
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(SimulateQuotationActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void refusalsShowTheirMessages() throws Exception {
		AccountLogin login = open("2");
		// With the account left empty, pressing Login gives the empty-name message at once.
		login.findViewById(R.id.account_login_btn).performClick();
		assertEquals(login.getString(R.string.account_name_empty_msg), Screens.message());
		login.accountEdit.setText("00020001");
		submit(login, "wrong", accounts.getString("captcha"));
		assertEquals("账号或密码错误", Screens.message());
		// Waits for the captcha image to show again before the next try, so that submit does not
		// race the reload.
		TestServer.idleUntil(() -> login.captchaImage.getDrawable() != null);
		submit(login, "333333", "x");
		assertEquals("验证码错误", Screens.message());
		// Neither refused attempt records a login for type 2 on the server.
		assertFalse(server.logins.containsKey("2"));
	}

	@Test
	public void closedMarketDialogClosesTheScreen() throws Exception {
		JSONObject open = accounts.getJSONObject("marketStatus").getJSONObject("2");
		// Gives type 2 a closed market status; the original object is put back in finally because
		// later tests share this data.
		accounts.getJSONObject("marketStatus").put("2", new JSONObject().put("status", "0").put("desc", "非交易时间，暂停登录"));
		try {
			AccountLogin login = open("2");
			assertEquals("非交易时间，暂停登录", Screens.message());
			ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
			assertTrue(login.isFinishing());
		} finally {
			accounts.getJSONObject("marketStatus").put("2", open);
		}
	}

	@Test
	public void optionLoginShowsTheOptionHint() throws Exception {
		// Enters through the home menu's button instead of LoginScreens.open, so the screen gets
		// the extras that the menu sets.
		HomeMenuActivity home = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
		Screens.touch(home.findViewById(R.id.home_qqfz_btn));
		AccountLogin login = ready(Screens.next(home));
		TextView hint = login.findViewById(R.id.login_txt);
		TestServer.idleUntil(() -> hint.length() > 0);
		assertEquals(accounts.getJSONObject("terrace").getJSONArray("2").getJSONObject(0).getString("content"), hint.getText().toString());
	}

	@Test
	public void contestLinkOpensTeamRankings() throws Exception {
		AccountLogin login = open("2");
		login.findViewById(R.id.actionInfo).performClick();
		TenFutherActivity teams = Screens.next(login);
		TextView content = teams.findViewById(R.id.content);
		TestServer.idleUntil(() -> content.length() > 0);
		assertEquals(accounts.getJSONObject("terrace").getJSONArray("1").getJSONObject(1).getString("content"), content.getText().toString());
		// Advances the clock 300 ms so the team screen's delayed work runs before polling for the
		// list and its popup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		TestServer.idleUntil(() -> teams.findViewById(R.id.listLayout).isShown()
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		ListView popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popList);
		TestServer.idleUntil(() -> popup.getAdapter() != null);
		// The popup lists one row for each ranking category in the server data.
		assertEquals(accounts.getJSONArray("rankingCategories").length(), popup.getAdapter().getCount());
	}
}
