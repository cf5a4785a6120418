/*
 * Checks the logout broadcast after a real login of account type 2. A quotes screen sends the
 * app's logout action, and the test waits until the server drops that login and the personal-login
 * preferences no longer report isLogin. Resuming the quotes screen then brings up a dialog whose
 * OK button starts HomeMenuActivity.
 */
package com.neusoft.dcemobile.activities.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.futuressimulate.SimulateQuotationActivity;
import com.neusoft.dcemobile.server.DceServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountLogoutTest {

	@After
	public void tearDown() {
		LoginScreens.closeDialogs();
	}

	@Test
	public void logoutBroadcastEndsTheLoginAndTradeScreenSendsHome() throws Exception {
		DceServer server = TestServer.start();
		// Removes any earlier type 2 login so that submit reaches the quotes screen instead of the
		// already-logged-in dialog.
		server.logins.remove("2");
		AccountLogin login = LoginScreens.open("2");
		login.accountEdit.setText("00020001");
		Intent intent = LoginScreens.submit(login, "333333", server.data("accounts").getString("captcha"));
		ActivityController<SimulateQuotationActivity> quotes = Robolectric.buildActivity(SimulateQuotationActivity.class, intent).setup();
		// sent by the home menu's exit dialog (HomeMenuLogoutClickListener) and the trade screens' logout
		quotes.get().sendBroadcast(new Intent("com.neusoft.decemobile.action.STARTMYAP"));
		TestServer.idleUntil(() -> !server.logins.containsKey("2"));
		// The default of true means the assertion fails both when the key is missing and when it
		// is still true.
		assertFalse(login.getSharedPreferences(DceMobileApplication.personalLoginPrefName, 0).getBoolean("isLogin", true));
		// The dialog checked next appears only after the screen is paused and resumed.
		quotes.pause().resume();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		Intent next = shadowOf(quotes.get()).getNextStartedActivity();
		assertEquals(HomeMenuActivity.class.getName(), next.getComponent().getClassName());
		// Takes the screen through to destroyed so that it stops running before later tests.
		quotes.pause().stop().destroy();
	}
}
