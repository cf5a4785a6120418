/*
 * Tests the registration screen reached from the type 1 login screen's register button. setUp
 * opens both screens, so a test can register and then log in on the same login screen. fill types
 * the three fields and advances the clock; after that, the submit button's visibility reflects
 * what was typed.
 */
package com.neusoft.dcemobile.activities.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.futuressimulate.SimulateQuotationActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountRegistTest {

	JSONObject accounts;

	AccountLogin login;

	AccountRegist regist;

	@Before
	public void setUp() {
		accounts = TestServer.start().data("accounts");
		login = LoginScreens.open("1");
		login.findViewById(R.id.regist_btn).performClick();
		regist = Screens.next(login);
	}

	@After
	public void tearDown() {
		LoginScreens.closeDialogs();
	}

	@Test
	public void registeredUserCanLogIn() throws Exception {
		// Before anything is typed, the submit button is hidden.
		assertEquals(View.GONE, regist.submitRedButton.getVisibility());
		fill("陈晨", "13900012345", "chen@example.com");
		assertEquals(View.VISIBLE, regist.submitRedButton.getVisibility());
		regist.submitRedButton.performClick();
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		String reply = Screens.message();
		// The reply must contain 012345, the last six digits of the phone number; the login below
		// uses it as the password.
		assertTrue(reply, reply.contains("012345"));
		// Keeps only the digits that follow 账号为 in the reply, which is the new trade number.
		String tradeNo = reply.replaceAll(".*账号为(\\d+).*", "$1");
		login.accountEdit.setText(tradeNo);
		Intent quotes = LoginScreens.submit(login, "012345", accounts.getString("captcha"));
		assertEquals(SimulateQuotationActivity.class.getName(), quotes.getComponent().getClassName());
	}

	@Test
	public void invalidPhoneOrEmailIsRefused() {
		fill("陈晨", "1390001", "chen@example.com");
		regist.submitRedButton.performClick();
		// A seven-digit phone number and an email without @ are each refused with their own toast.
		assertEquals(regist.getString(R.string.account_regist_phone_fail), Screens.toast());
		fill("陈晨", "13900012345", "chen.example.com");
		regist.submitRedButton.performClick();
		assertEquals(regist.getString(R.string.account_regist_email_fail), Screens.toast());
	}

	@Test
	public void privacyPolicyAndTermsPages() throws Exception {
		TextView text = regist.findViewById(R.id.account_regist_msg);
		// The message text carries clickable spans. Span i opens the page whose server content is
		// under keys[i], so the order of keys must match the order of the spans.
		ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
		String[] keys = { "privacyPolicy", "termsOfService" };
		for (int i = 0; i < keys.length; i++) {
			links[i].onClick(text);
			AccountRegistMsg page = Screens.next(regist);
			WebView web = page.findViewById(R.id.account_regist_msg_web);
			// The page loads its HTML from the server in the background; the wait ends when the
			// WebView has received data.
			TestServer.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
			assertEquals(accounts.getString(keys[i]), shadowOf(web).getLastLoadDataWithBaseURL().data);
			assertEquals(i == 0 ? "隐私政策" : "服务条款", ((TextView) page.findViewById(R.id.ititleTxt)).getText().toString());
		}
	}

	void fill(String name, String phone, String email) {
		regist.nameEdit.setText(name);
		regist.phoneEdit.setText(phone);
		regist.emailEdit.setText(email);
		// Advances the clock 300 ms so that delayed reactions to the typed text run before the
		// test looks at the button.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}
}
