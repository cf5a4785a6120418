package com.neusoft.dcemobile.activities.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Drives the login screen (the account tests, and the logins of the trading and option tests). */
public final class LoginScreens {

	private LoginScreens() {
	}

	/** The login screen of an account type as DealLoginCheckActivity opens it, captcha loaded. */
	public static AccountLogin open(String type) {
		// Both extras carry the same account type.
		Intent intent = new Intent().putExtra("type", type).putExtra("accType", type);
		return ready(Robolectric.buildActivity(AccountLogin.class, intent).setup().get());
	}

	/** Waits until the screen shows its captcha. */
	public static AccountLogin ready(AccountLogin login) {
		// Also waits for the progress bar to go, so the screen is idle when the test starts
		// typing.
		TestServer.idleUntil(() -> login.captchaImage.getDrawable() != null && !login.progressBar.isShown());
		return login;
	}

	/** Types password and captcha, taps Login: the screen started next, or null if a dialog came up. */
	public static Intent submit(AccountLogin login, String password, String captcha) {
		login.passwordEdit.setText(password);
		login.captchaEdit.setText(captcha);
		// Only a dialog newer than this one counts as the reply.
		Dialog before = ShadowDialog.getLatestDialog();
		login.findViewById(R.id.account_login_btn).performClick();
		TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != before);
		// Takes the started screen off the queue; null when only a dialog came up.
		return shadowOf(login).getNextStartedActivity();
	}

	/** DialogUtils keeps its dialog in a static field: close the test's dialogs while their windows exist. */
	static void closeDialogs() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			dialog.dismiss();
		}
	}
}
