/*
 * Covers account registration for the congress. A user registered from the login screen can log in
 * for the conference id it registered under, which leads to the sign-up screen, but not for
 * another conference. The form's own checks and the server's duplicate-name answer each stop
 * submission and leave the screen open. The fill, dialog and login helpers are static members of
 * CongressTest.
 */
package com.neusoft.dcemobile.activities.congress;

import static com.neusoft.dcemobile.activities.congress.CongressTest.dialog;
import static com.neusoft.dcemobile.activities.congress.CongressTest.fill;
import static com.neusoft.dcemobile.activities.congress.CongressTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.views.DialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CongressRegistTest {

	@Before
	public void setUp() {
		TestServer.start();
	}

	/** 关闭留下的对话框（DialogUtils 静态保存），以免影响后面的测试 */
	@After
	public void tearDown() {
		DialogUtils.dismiss();
	}

	@Test
	public void registerThenLogin() {
		IndustryCongressLoginActivity login = login();
		login.findViewById(R.id.congress_login_regist_btn).performClick();
		IndustryCongressRegistActivity regist = Screens.next(login);
		fill(regist, R.id.c_yh_name_edt, "soybean", R.id.c_password_edt, "abc123", R.id.c_password2_edt, "abc123",
				R.id.c_name_edt, "李大豆", R.id.c_phone_edt, "13900000000");
		// With every field but email filled the submit button stays hidden. fill idles the looper,
		// which lets the visibility change after email is typed take effect.
		assertEquals(View.GONE, regist.submitButton.getVisibility());
		fill(regist, R.id.c_email_edt, "soybean@example.com");
		assertEquals(View.VISIBLE, regist.submitButton.getVisibility());
		regist.submitButton.performClick();
		assertEquals("注册成功", dialog());
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertTrue(regist.isFinishing());
		// 在别的大会登录不了
		Intent other = new Intent().putExtra("id", "2015").putExtra("cName", "2015中国大豆产业大会");
		IndustryCongressLoginActivity elsewhere = Robolectric.buildActivity(IndustryCongressLoginActivity.class, other).setup().get();
		fill(elsewhere, R.id.congress_login_name_edt, "soybean", R.id.congress_login_password_edt, "abc123");
		elsewhere.findViewById(R.id.congress_login_btn).performClick();
		// This waits on the dialog text rather than calling dialog(). The 注册成功 dialog already
		// makes getLatestDialog non-null, so dialog() would return before the server answers.
		TestServer.idleUntil(() -> "用户名或密码错误".equals(Screens.message()));
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		// 新用户可以登录，进入报名画面
		fill(login, R.id.congress_login_name_edt, "soybean", R.id.congress_login_password_edt, "abc123");
		login.findViewById(R.id.congress_login_btn).performClick();
		// The login reply arrives asynchronously. peekNextStartedActivity, unlike
		// getNextStartedActivity, leaves the intent queued for Screens.next to use.
		TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
		IndustryCongressApplyActivity apply = Screens.next(login);
		assertEquals("参会报名", ((TextView) apply.findViewById(R.id.ititleTxt)).getText().toString());
	}

	@Test
	public void registrationChecksPasswordsEmailAndName() {
		Intent intent = new Intent().putExtra("id", "2014");
		IndustryCongressRegistActivity regist = Robolectric.buildActivity(IndustryCongressRegistActivity.class, intent).setup().get();
		// Two faults at once: mismatched passwords and an email without @. The mismatch toast
		// appears first, so the password check runs before the email check.
		fill(regist, R.id.c_yh_name_edt, "dalian", R.id.c_password_edt, "abc123", R.id.c_password2_edt, "abc124",
				R.id.c_name_edt, "王大连", R.id.c_phone_edt, "13800000000", R.id.c_email_edt, "dalian.example.com");
		regist.submitButton.performClick();
		assertEquals("两次输入的密码不一致", Screens.toast());
		fill(regist, R.id.c_password2_edt, "abc123");
		regist.submitButton.performClick();
		assertEquals("电子邮箱格式不正确", Screens.toast());
		fill(regist, R.id.c_email_edt, "dalian@example.com");
		regist.submitButton.performClick();
		// dalian is an account the test server already knows, so only the server's answer stops
		// this otherwise valid form.
		assertEquals("用户名已存在", dialog());
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		// Dismissing the error leaves the registration screen open for correction, unlike the
		// success dialog, which finished it.
		assertFalse(regist.isFinishing());
	}
}
