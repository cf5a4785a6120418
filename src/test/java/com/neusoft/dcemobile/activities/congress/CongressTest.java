/*
 * Holds the shared Robolectric helpers for the congress screens and tests the congress page and
 * its login. fill types text into fields and advances the looper, and dialog waits for a dialog
 * raised by a server reply and returns its message. login opens the login screen for conference
 * 2014. The other congress test classes import these helpers statically. The page test walks from
 * the home banner to the congress page, its tabs and its bottom menu, and the login test covers
 * the field checks and a wrong password.
 */
package com.neusoft.dcemobile.activities.congress;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.gd.GdActivity;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CongressTest {

	JSONObject conference;

	@Before
	public void setUp() {
		conference = TestServer.start().data("conference");
	}

	/** 关闭留下的对话框（DialogUtils 静态保存），以免影响后面的测试 */
	@After
	public void tearDown() {
		DialogUtils.dismiss();
	}

	/** 填写输入框：id, 文字, id, 文字... */
	static void fill(Activity activity, Object... fields) {
		// Fields alternate an Integer view id and a String text. An odd count throws
		// ArrayIndexOutOfBoundsException on the last id, and a wrong type throws
		// ClassCastException.
		for (int i = 0; i < fields.length; i += 2) {
			((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		}
		// Runs 500 ms of main-looper time so text watchers and posted work, such as showing a
		// submit button, happen before the caller asserts.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/** 等服务端应答后显示的对话框，返回其文字 */
	static String dialog() {
		// Any dialog satisfies this wait, including one shown earlier in the same test. Callers
		// that have already seen a dialog therefore wait on its text instead.
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		return Screens.message();
	}

	@Test
	public void congressPageFromHomeBanner() throws Exception {
		ActivityController<HomeMenuActivity> menu = Robolectric.buildActivity(HomeMenuActivity.class).setup();
		HomeMenuActivity home = menu.get();
		TextSwitcher banner = home.findViewById(R.id.menu_scrollBar);
		String name = conference.getString("name");
		// The TextSwitcher cycles its texts. The click is only made once it shows the conference
		// name, so the click opens that conference.
		TestServer.idleUntil(() -> name.equals(((TextView) banner.getCurrentView()).getText().toString()));
		banner.performClick();
		IndustryCongressActivity congress = Screens.next(home);
		menu.pause();
		assertEquals(name, ((TextView) congress.findViewById(R.id.ititleTxt)).getText().toString());
		WebView web = congress.findViewById(R.id.industry_container);
		TestServer.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		// The first tab loads section "1" of the conference into the WebView.
		assertEquals(conference.getJSONObject("sections").getString("1"), shadowOf(web).getLastLoadDataWithBaseURL().data);
		// 占位图换成服务端的横幅图片
		ImageView image = congress.findViewById(R.id.industry_img);
		// This waits until the image is a bitmap not made from the no_network placeholder. The
		// cast assumes a BitmapDrawable and would throw for any other drawable type.
		TestServer.idleUntil(() -> image.getDrawable() != null
				&& !shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getDescription().contains("no_network"));
		((RadioButton) congress.findViewById(R.id.industry_radio_button2)).setChecked(true);
		// Checking the second radio button loads section "3" into the same WebView.
		String guide = conference.getJSONObject("sections").getString("3");
		TestServer.idleUntil(() -> guide.equals(shadowOf(web).getLastLoadDataWithBaseURL().data));
		// The third button opens the login screen instead of loading a section, passing the
		// conference name as cName.
		congress.findViewById(R.id.industry_radio_button3).performClick();
		Intent login = shadowOf(congress).getNextStartedActivity();
		assertEquals(IndustryCongressLoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals(name, login.getStringExtra("cName"));
		// 底部菜单：扇形菜单的“更多”，首页
		congress.findViewById(R.id.composer_buttons_show_hide_button).performClick();
		congress.findViewById(R.id.bottom_sector_gd_btn).performClick();
		assertEquals(GdActivity.class.getName(), shadowOf(congress).getNextStartedActivity().getComponent().getClassName());
		congress.findViewById(R.id.bottom_menu_sy_btn).performClick();
		assertEquals(HomeMenuActivity.class.getName(), shadowOf(congress).getNextStartedActivity().getComponent().getClassName());
	}

	/** 登录画面：由大会画面的“登录报名”启动（id、cName） */
	static IndustryCongressLoginActivity login() {
		// Conference id 2014 matches the id the sign-up and registration tests use.
		Intent intent = new Intent().putExtra("id", "2014").putExtra("cName", "2014中国大豆产业大会");
		return Robolectric.buildActivity(IndustryCongressLoginActivity.class, intent).setup().get();
	}

	@Test
	public void loginChecksFieldsAndPassword() {
		IndustryCongressLoginActivity login = login();
		View button = login.findViewById(R.id.congress_login_btn);
		button.performClick();
		assertEquals("请输入用户名", Screens.toast());
		fill(login, R.id.congress_login_name_edt, "dalian");
		button.performClick();
		assertEquals("请输入密码", Screens.toast());
		// A wrong password for the existing dalian user gets past the local checks. The server
		// then answers with an error dialog, and no screen is started.
		fill(login, R.id.congress_login_password_edt, "654321");
		button.performClick();
		assertEquals("用户名或密码错误", dialog());
		assertNull(shadowOf(login).getNextStartedActivity());
	}
}
