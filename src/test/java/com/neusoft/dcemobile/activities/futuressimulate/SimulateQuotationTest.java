/*
 * Robolectric tests of the simulated-trading quotation home, which each test reaches through
 * TradeScreens.login. That helper registers a new trade user with the test server and walks the
 * app's own login screens. The tests then tap real views and wait with TradeScreens.idle until the
 * server's replies reach the screen. They check the texts shown, the activities started and the
 * dialogs raised. The market-status test edits the server's shared JSON and a static refresh
 * interval, and puts both back in a finally block so later tests see the original values.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.assertShows;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.idle;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.quotations.alertmanage.ContarctManageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SimulateQuotationTest {

	@After
	public void leaveScreens() {
		// Screens.pause runs after every test, whether it passed or failed, so screens left open
		// by one test are paused before the next test starts.
		Screens.pause();
	}

	@Test
	public void homeShowsVarietiesQuotesAndMarketStatusAndARowOpensItsOrder() throws Exception {
		SimulateQuotationActivity home = TradeScreens.login();
		// Quotes arrive asynchronously after login, so the test waits for the first contract row
		// before it checks the static labels and tabs.
		idle(home, () -> shows(home, "豆一1501"));
		assertShows(home, "期货报价", "豆一", "豆粕", "豆油", "连续交易", "首页", "交易", "更多");
		// Tapping the variety name reloads the list. The 豆粕1505 row only exists once that reply
		// has been laid out, so the test must wait before it taps the row.
		Screens.click(home.getWindow().getDecorView(), "豆粕");
		idle(home, () -> shows(home, "豆粕1505"));
		Screens.click(home.getWindow().getDecorView(), "豆粕1505");
		// Screens.next returns the activity that the row tap started. Its title is the contract
		// code m1505, not the display name that was tapped.
		FuturesSimulateActivity order = Screens.next(home);
		assertEquals("m1505", order.getTitleText());
		assertTrue(order.contentFragment instanceof FuturesOrderFragment);
	}

	@Test
	public void marketStatusIsRefreshed() throws Exception {
		JSONObject status = TestServer.start().data("trading").getJSONObject("marketStatus");
		// The interval is a static field that outlives this test, so its old value is saved here
		// and restored in the finally block.
		long interval = DceMobileApplication.refreshInterval;
		// A 200 ms refresh means the periodic market-status poll happens several times within the
		// idle wait. With the normal interval, the change might never be picked up.
		DceMobileApplication.refreshInterval = 200;
		SimulateQuotationActivity home = TradeScreens.login();
		// The original entry "1" is kept so that the finally block can put it back into the
		// server's data.
		JSONObject open = status.getJSONObject("1");
		try {
			// The server now reports a closed market. Seeing 闭市 on screen shows that the activity
			// polls the status again after login instead of reading it only once.
			status.put("1", new JSONObject().put("statusId", "0").put("status", "闭市"));
			idle(home, () -> shows(home, "闭市"));
		} finally {
			status.put("1", open);
			DceMobileApplication.refreshInterval = interval;
		}
	}

	@Test
	public void rightMenuSwitchesTabsAndTradeFollowsTheTab() throws Exception {
		SimulateQuotationActivity home = TradeScreens.login();
		home.findViewById(R.id.titleNavMenuBtn).performClick();
		// The right menu is a fragment in R.id.right_frame, and its leftList holds the tabs.
		// Tapping position 1 with id 1 selects the second tab.
		FuturesMenuFragment menu = (FuturesMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.right_frame);
		ListView tabs = menu.leftList;
		tabs.performItemClick(null, 1, 1);
		// The tab switch is a fragment change, so the test waits until the new fragment is added
		// before reading its texts.
		idle(home, () -> home.currentFragment.isAdded());
		// The titles come from the same resource array as the menu, so index 1 is the tab that was
		// tapped.
		String[] titles = home.getResources().getStringArray(R.array.fs_variety_menu);
		assertTrue(shows(home, titles[1]));
		// On this tab the 交易 button starts StraddleOrderActivity. This is the "trade follows the
		// tab" part of the test name.
		home.findViewById(R.id.fsOrder).performClick();
		Intent straddle = shadowOf(home).getNextStartedActivity();
		assertEquals(StraddleOrderActivity.class.getName(), straddle.getComponent().getClassName());

		// The pull-down button shows popupWindow. Its add_optional item starts
		// ContarctManageActivity.
		home.findViewById(R.id.titlePullDownBtn).performClick();
		assertTrue(home.popupWindow.isShowing());
		home.popupWindow.getContentView().findViewById(R.id.add_optional_lyout).performClick();
		assertEquals(ContarctManageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreOpensTheOrdersAndLogoutLogsOut() throws Exception {
		SimulateQuotationActivity home = TradeScreens.login();
		home.findViewById(R.id.fsMore).performClick();
		// The 更多 popup's guaDan item opens the futures screen with OrdersFragment as its content.
		home.morePopup.getContentView().findViewById(R.id.guaDan).performClick();
		FuturesSimulateActivity orders = Screens.next(home);
		assertTrue(orders.contentFragment instanceof OrdersFragment);

		home.findViewById(R.id.fsMore).performClick();
		home.morePopup.getContentView().findViewById(R.id.out).performClick();
		// Logging out first asks for confirmation. Only the dialog's ok button starts
		// HomeMenuActivity and ends the session.
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.ok).performClick();
		assertEquals(HomeMenuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// The session end is checked against the server directly, not through the app. The
		// preference read uses true as its default, so a missing isLogin key also fails.
		idle(home, TradeScreens::loggedOut);
		assertFalse(home.getSharedPreferences(DceMobileApplication.loginPrefName, 0).getBoolean("isLogin", true));
	}

	@Test
	public void gateSendsHomeOnceTheSessionHasEnded() throws Exception {
		SimulateQuotationActivity home = TradeScreens.login();
		// The activity is paused first, so the broadcast arrives while the screen is in the
		// background.
		home.onPause();
		// After this broadcast with loginType 1, the server reports the session as ended and
		// isLogin is cleared, as the next two lines check.
		home.sendBroadcast(new Intent("com.neusoft.decemobile.action.STARTMYAP").putExtra("loginType", "1"));
		idle(home, TradeScreens::loggedOut);
		assertFalse(home.getSharedPreferences(DceMobileApplication.loginPrefName, 0).getBoolean("isLogin", true));
		// Resuming with the session ended raises a dialog. Its ok button sends the user to
		// HomeMenuActivity and dismisses the dialog.
		home.onResume();
		Dialog overtime = ShadowDialog.getLatestDialog();
		assertTrue(overtime.isShowing());
		overtime.findViewById(R.id.ok).performClick();
		assertEquals(HomeMenuActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertFalse(overtime.isShowing());
	}
}
