/*
 * Covers the option quote home screen reached through login: its menus and links, the month chain,
 * column sorting and live refresh, the landscape split into two tables, and logout. Started
 * screens are checked through the shadow's queue of started intents. monthsChainSortAndRefresh
 * edits shared server data and puts it back in finally.
 */
package com.neusoft.dcemobile.activities.shareoption;

import static com.neusoft.dcemobile.activities.shareoption.OptionScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ListView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.account.AccountLogin;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.quotations.alertmanage.PriceAlertManageActivity;
import com.neusoft.dcemobile.model.OptionQuote;
import com.neusoft.dcemobile.views.DialogUtils;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionQuoteTest {

	@Before
	public void setUp() {
		TestServer.start();
	}

	/** 暂停打开的画面（停掉刷新定时器）并退出期权账户，以免影响后面的测试 */
	@After
	public void tearDown() {
		pauseAll();
	}

	@Test
	public void contractHome() {
		ShareOptionContractActivity screen = login();
		TestServer.idleUntil(() -> Screens.texts(screen).contains("连续交易")); // 市场状态由定时器另行请求
		List<String> texts = Screens.texts(screen);
		assertTrue(texts.containsAll(List.of("期权报价", "豆粕", "连续交易", "交易", "更多")));
		screen.findViewById(R.id.fsOrder).performClick();
		// The trade button must target ShareOptionActivity.
		Intent order = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareOptionActivity.class.getName(), order.getComponent().getClassName());
		screen.findViewById(R.id.fsMore).performClick();
		screen.morePopup.getContentView().findViewById(R.id.exercise).performClick();
		// The exercise menu entry passes toType "5".
		assertEquals("5", shadowOf(screen).getNextStartedActivity().getStringExtra("toType"));
		screen.findViewById(R.id.titlePullDownBtn).performClick();
		screen.addOptionalPopup.getContentView().findViewById(R.id.addToYourself).performClick();
		// On this screen the alert entry opens PriceAlertManageActivity.
		assertEquals(PriceAlertManageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.titleNavMenuBtn).performClick();
		VarietyMenuFragment menu = (VarietyMenuFragment) screen.getSupportFragmentManager().findFragmentById(R.id.right_frame);
		// 两个菜单项在 200 毫秒内先后选中：各自的替换都提交，后选的留下
		menu.primaryMenuList.performItemClick(null, 2, 2);
		screen.findViewById(R.id.titleNavMenuBtn).performClick();
		menu.primaryMenuList.performItemClick(null, 1, 1);
		// Idling 300 ms outlasts the 200 ms window named above, so both replacements have run and
		// the later one shows.
		shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(Screens.texts(screen).contains("期货报价"));
	}

	@Test
	public void monthsChainSortAndRefresh() throws Exception {
		ShareOptionContractActivity screen = login();
		// The first month shown is m1501, with strike 3200 and price 165 among its rows.
		assertTrue(Screens.texts(screen).containsAll(List.of("m1501", "20141205", "3200", "165")));
		OptionQuoteFragment quote = (OptionQuoteFragment) screen.getSupportFragmentManager().findFragmentById(R.id.center_frame);
		screen.findViewById(R.id.so_contract_id_lyout).performClick();
		assertTrue(quote.varietyPopup.isShowing());
		ListView months = quote.varietyListView;
		// Row 0 is built straight from the adapter, and clicking its name2 cell switches to m1505.
		View row = months.getAdapter().getView(0, null, months);
		row.findViewById(R.id.name2).performClick();
		TestServer.idleUntil(() -> Screens.texts(screen).contains("3364"));
		assertTrue(Screens.texts(screen).containsAll(List.of("m1505", "20150407", "214")));
		// Tapping the previous-settlement header sorts by lastClearPrice, after which row 0 has
		// strike 3400.
		Screens.click(screen.findViewById(R.id.table), "昨结算");
		TestServer.idleUntil(() -> "lastClearPrice".equals(quote.orderByName) && strike(quote, 0).equals("3400"));
		// The put side shows 111.
		screen.findViewById(R.id.qo_kd_rbtn).performClick();
		TestServer.idleUntil(() -> Screens.texts(screen).contains("111"));
		// Option 11's lastPrice is raised to 115 on the server, and the screen must show it with
		// no user action; finally puts 111 back for later tests.
		JSONObject put = TestServer.start().data("options").getJSONArray("options").getJSONObject(11);
		put.put("lastPrice", "115");
		try {
			TestServer.idleUntil(() -> Screens.texts(screen).contains("115"));
		} finally {
			put.put("lastPrice", "111");
		}
	}

	@Test
	public void landscapeTwoTables() {
		ShareOptionContractActivity screen = login();
		// A copy of the configuration is changed, so the resources keep their own, and it is
		// passed to onConfigurationChanged directly.
		Configuration land = new Configuration(screen.getResources().getConfiguration());
		land.orientation = Configuration.ORIENTATION_LANDSCAPE;
		screen.onConfigurationChanged(land);
		shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(100));
		// In landscape the single table is hidden, with calls in table1 and puts in table2.
		assertEquals(View.GONE, screen.findViewById(R.id.table).getVisibility());
		View calls = screen.findViewById(R.id.table1);
		View puts = screen.findViewById(R.id.table2);
		assertTrue(Screens.texts(calls).containsAll(List.of("3200", "171")));
		assertTrue(Screens.texts(puts).containsAll(List.of("3200", "45")));
		// Tapping 171 in the calls table opens that contract, and its name, month, side and strike
		// travel as extras.
		Screens.click(calls, "171");
		shadowOf(screen.getMainLooper()).idle();
		Intent intent = shadowOf(screen).getNextStartedActivity();
		assertEquals("m1501-C-3200", intent.getStringExtra("contractName"));
		assertEquals("m1501", intent.getStringExtra("contractNO"));
		assertEquals("C", intent.getStringExtra("priceChg"));
		assertEquals("3200", intent.getStringExtra("strikePrice"));
	}

	@Test
	public void logoutClosesTheGate() {
		ShareOptionContractActivity screen = login();
		screen.findViewById(R.id.fsMore).performClick();
		screen.morePopup.getContentView().findViewById(R.id.out).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		// The server must drop the login held under key "3".
		TestServer.idleUntil(() -> !TestServer.start().logins.containsKey("3"));
		// 「退出」的确认对话框留在 DialogUtils 里（静态），关掉它以免影响后面的测试
		DialogUtils.dismiss();
		assertEquals(HomeMenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		HomeMenuActivity home = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
		// With the account logged out, the home option button leads to AccountLogin.
		Screens.touch(home.findViewById(R.id.home_qqfz_btn));
		assertEquals(AccountLogin.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Returns "" while no rows exist, so it can be polled inside idleUntil before the table loads
	 * without an index error.
	 */
	private static String strike(OptionQuoteFragment quote, int row) {
		return quote.tableRows.isEmpty() ? "" : ((OptionQuote) quote.tableRows.get(row)).getContractId();
	}
}
