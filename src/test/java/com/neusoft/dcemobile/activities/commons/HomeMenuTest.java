/*
 * Exercises HomeMenuActivity as reached from StartActivity on a later launch. A stored station
 * version means the guide pages are skipped. setUp runs the splash until it finishes, takes the
 * next screen and waits for the banner's TextSwitcher to show text. banner joins the text of both
 * switcher children, because either may be the one showing. The tests check the banner rotation
 * and its detail intent, the bottom panel list, each of the six buttons on a fresh activity, and
 * the dialog on Back.
 */
package com.neusoft.dcemobile.activities.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.account.AccountLogin;
import com.neusoft.dcemobile.activities.bourseinfo.BourseInfoActivityGroup;
import com.neusoft.dcemobile.activities.bourseinfo.BourseInfoDetailActivity;
import com.neusoft.dcemobile.activities.congress.IndustryCongressActivity;
import com.neusoft.dcemobile.activities.education.EducationActivityGroup;
import com.neusoft.dcemobile.activities.gd.GdActivity;
import com.neusoft.dcemobile.activities.quotations.QuotationsActivity;
import com.neusoft.dcemobile.views.Panel;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home menu: banner from getScrollList.do, its panel, the six buttons, Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

	private HomeMenuActivity menu;

	/** Starts the app as a later launch does (the variety groups load on the way) and waits for the banner. */
	@Before
	public void setUp() {
		TestServer.start();
		// A stored version makes StartActivity treat this as an earlier launch and go to the home
		// menu instead of HelloActivity.
		RuntimeEnvironment.getApplication().getSharedPreferences("station", 0).edit().putString("version", "1").commit();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Each poll first advances the looper by 200 ms so the splash timers run, then checks
		// whether StartActivity is finishing.
		TestServer.idleUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return start.isFinishing();
		});
		menu = Screens.next(start);
		TestServer.idleUntil(() -> banner().length() > 0);
	}

	private String banner() {
		TextSwitcher switcher = menu.findViewById(R.id.menu_scrollBar);
		// Appending "" turns the two CharSequences into one String. The asserts compare it with a
		// single title, so the other child is expected to be empty.
		return ((TextView) switcher.getChildAt(0)).getText() + "" + ((TextView) switcher.getChildAt(1)).getText();
	}

	@Test
	public void bannerShowsTheScrollListAndMovesOn() {
		assertEquals("大商所发布豆粕期权合约规则", banner());
		// Waits for the switcher to move on to the second item. Clicking it then opens the detail
		// of that item, iid 1002.
		TestServer.idleUntil(() -> banner().equals("关于调整玉米期货交易保证金的通知"));
		menu.findViewById(R.id.menu_scrollBar).performClick();
		Intent detail = shadowOf(menu).getNextStartedActivity();
		assertEquals(BourseInfoDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("1002", detail.getStringExtra("iid"));
	}

	@Test
	public void nextButtonOpensThePanelWhoseItemsOpenTheirScreens() {
		menu.findViewById(R.id.home_main_next_btn).performClick();
		// Runs the panel's posted opening work so isOpen reflects the click.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(((Panel) menu.findViewById(R.id.lv_bottom_Panel)).isOpen());
		ListView list = menu.findViewById(R.id.home_menu_list);
		assertEquals(2, list.getAdapter().getCount());
		// Called with a null view. Position 1 is the congress entry carrying id "2014", and
		// position 0 opens a notice detail.
		list.performItemClick(null, 1, 1);
		Activity congress = Screens.next(menu);
		assertEquals(IndustryCongressActivity.class, congress.getClass());
		assertEquals("2014", congress.getIntent().getStringExtra("id"));
		list.performItemClick(null, 0, 0);
		assertEquals(BourseInfoDetailActivity.class, Screens.next(menu).getClass());
	}

	@Test
	public void eachButtonOpensItsScreen() {
		int[] buttons = { R.id.home_jysxx_btn, R.id.home_yshq_btn, R.id.home_qhmn_btn, R.id.home_qqfz_btn,
				R.id.home_tzzjy_btn, R.id.home_gd_btn };
		Class<?>[] screens = { BourseInfoActivityGroup.class, QuotationsActivity.class, DealLoginCheckActivity.class,
				AccountLogin.class, EducationActivityGroup.class, GdActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			// A new activity for each button keeps each started intent apart from those of earlier
			// buttons.
			HomeMenuActivity home = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
			Screens.touch(home.findViewById(buttons[i]));
			assertEquals(screens[i], Screens.next(home).getClass());
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		// Back does not leave at once; it raises a dialog that must be showing.
		menu.onBackPressed();
		assertNotNull(ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
