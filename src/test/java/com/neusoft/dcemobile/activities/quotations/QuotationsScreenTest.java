/*
 * Tests of the quotations screen's frame, which each test opens fresh through Quotes.open. They
 * cover the right menu with its group and tab lists, the table with a fixed header row and
 * contract column, the bottom bar and its sector menu, and the order in which back closes things.
 * The menus' open state lives in static flags, DceMobileApplication.isMenuOpen and
 * AnimationHelper.isMenuOpen. setUp clears both before opening the screen, and several tests
 * assert on them directly.
 */
package com.neusoft.dcemobile.activities.quotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.commons.DealLoginCheckActivity;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.uitls.AnimationHelper;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The quotations screen's frame: right menu, fixed-header table, bottom bar and its sector menu, back. */
@RunWith(RobolectricTestRunner.class)
public class QuotationsScreenTest {

	/**
	 * The screen under test, opened fresh in setUp for each test.
	 */
	QuotationsActivity quotations;

	@Before
	public void setUp() {
		// Static flags are cleared here so that a menu left open by an earlier test does not
		// change this test's taps and back presses.
		DceMobileApplication.isMenuOpen = false;
		AnimationHelper.isMenuOpen = false;
		quotations = Quotes.open();
	}

	String title() {
		return ((TextView) quotations.findViewById(R.id.titleTxt)).getText().toString();
	}

	@Test
	public void rightMenuListsTheTabsAndShowsTheTappedOne() {
		quotations.findViewById(R.id.titleNavMenuBtn).performClick();
		// The idle lets the right menu's lists lay out before their texts are read.
		shadowOf(Looper.getMainLooper()).idle();
		ListView groups = quotations.findViewById(R.id.right_list1);
		ListView subs = quotations.findViewById(R.id.right_list);
		assertEquals(List.of("合约行情", "套利行情", "自选合约"), Screens.texts(groups));
		// The tab list holds 14 entries, while only the visible rows are read as texts.
		assertEquals(14, subs.getAdapter().getCount());
		assertEquals("期货合约", Screens.texts(subs).get(0));
		// Tapping tab 3 closes the menu at once. The title changes only after 250 ms of animation.
		subs.performItemClick(null, 3, 3);
		assertFalse(DceMobileApplication.isMenuOpen);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertEquals("套利合约", title());
		groups.performItemClick(null, 1, 1);
		assertEquals("a tap in the closed menu does nothing", "套利合约", title());
	}

	@Test
	public void bottomBarAndSectorMenuOpenTheOtherSections() {
		quotations.findViewById(R.id.composer_buttons_show_hide_button).performClick();
		// The composer button opens the sector menu, and its 期货 button starts
		// DealLoginCheckActivity.
		assertTrue(AnimationHelper.isMenuOpen);
		quotations.findViewById(R.id.bottom_sector_qh_btn).performClick();
		assertEquals(DealLoginCheckActivity.class.getName(),
				shadowOf(quotations).getNextStartedActivity().getComponent().getClassName());
		quotations.findViewById(R.id.bottom_menu_sy_btn).performClick();
		assertEquals(HomeMenuActivity.class.getName(),
				shadowOf(quotations).getNextStartedActivity().getComponent().getClassName());
		// The home button starts HomeMenuActivity and also finishes the quotations screen.
		assertTrue(quotations.isFinishing());
	}

	@Test
	public void tableScrollsUnderItsFixedHeaderRowAndColumn() {
		View table = quotations.findViewById(R.id.table);
		// Rows load asynchronously. Before scrolling, the 开盘价 column is off-screen.
		TestServer.idleUntil(() -> Screens.texts(table).contains("豆一1501"));
		assertFalse(Screens.texts(table).contains("开盘价"));
		long t = SystemClock.uptimeMillis();
		// A horizontal drag from x=300 to 150, then to -3000, and a release, all at y=200, scroll
		// the table to its last columns.
		table.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
		table.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 150, 200, 0));
		table.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, -3000, 200, 0));
		table.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, -3000, 200, 0));
		shadowOf(Looper.getMainLooper()).idle();
		List<String> texts = Screens.texts(table);
		// 昨结算 has scrolled out of view.
		assertFalse(texts.contains("昨结算"));
		// the last columns of a1501 and a1505 under the fixed header row and contract column
		assertTrue(texts.toString(), texts.containsAll(List.of("合约", "豆一1501", "日增仓", "800", "700", "开盘价", "4394", "4458")));
	}

	@Test
	public void backClosesPopupMenuAndSectorMenuThenLeavesTheTabThenFinishes() {
		quotations.findViewById(R.id.titlePullDownBtn).performClick();
		// Back presses are handled in order: the popup first, then the right menu, then the sector
		// menu. Each press closes only the one that is open.
		quotations.onBackPressed();
		assertFalse(quotations.popup.isShowing());
		quotations.findViewById(R.id.titleNavMenuBtn).performClick();
		quotations.onBackPressed();
		assertFalse(DceMobileApplication.isMenuOpen);
		quotations.findViewById(R.id.composer_buttons_show_hide_button).performClick();
		quotations.onBackPressed();
		assertFalse(AnimationHelper.isMenuOpen);
		quotations.findViewById(R.id.titleNavMenuBtn).performClick();
		((ListView) quotations.findViewById(R.id.right_list)).performItemClick(null, 2, 2);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		// Opening tab 2 from the right menu changes the title to 交易参数.
		assertEquals("交易参数", title());
		// Back from that tab returns to 合约行情 without finishing the screen. Only the next back
		// finishes it.
		quotations.onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
		assertEquals("合约行情", title());
		assertFalse(quotations.isFinishing());
		quotations.onBackPressed();
		assertTrue(quotations.isFinishing());
	}
}
