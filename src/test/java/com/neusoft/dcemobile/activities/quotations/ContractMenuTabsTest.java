/*
 * Tests of ContractActivity's right-menu tabs for contract a1501. Each test opens one tab by its
 * position through StatsScreen.contractTab, passing a text that tab shows from the server data.
 * The test then reads fields, or drives the tab's search panel and date wheel and waits for new
 * results. The absence of other contracts' rows, such as a1505, shows that a tab only lists data
 * for a1501.
 */
package com.neusoft.dcemobile.activities.quotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.views.Panel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ContractActivity's right-menu tabs for a1501, against the stand-in's statistics.json and market.json. */
@RunWith(RobolectricTestRunner.class)
public class ContractMenuTabsTest {

	@Test
	public void contractInfo() {
		StatsScreen s = StatsScreen.contractTab(0, "豆一");
		// Comparing two lists reports every field at once on a mismatch, instead of stopping at
		// the first wrong one.
		assertEquals(Arrays.asList("a", "豆一", "a1501", "10吨/手", "1元/吨", "20140116", "20150114", "20150119"),
				Arrays.asList(s.text(R.id.pz), s.text(R.id.pzmc), s.text(R.id.hydm), s.text(R.id.jydw), s.text(R.id.zxbdjg),
						s.text(R.id.ksjyr), s.text(R.id.zhjyr), s.text(R.id.zhjgr)));
	}

	@Test
	public void tradingCalendarOfTheContract() {
		StatsScreen s = StatsScreen.contractTab(1, "a1501 交易保证金调整为7%");
		// The calendar first lists only a1501 entries.
		assertFalse(s.texts().contains("a1505"));
		s.click(R.id.search_btn);
		// The search button opens the sliding panel. Picking a start date and searching loads a
		// further a1501 entry and closes the panel.
		assertTrue(s.panel().isOpen());
		s.pick(R.id.search_start_date_edt, 2014, 11, 1);
		s.click(R.id.search_btn_top);
		s.waitFor("a1501 持仓限额调整为一般月份");
		assertFalse(s.panel().isOpen());
	}

	@Test
	public void dateWheelMovesToTheTappedFieldAndCloses() {
		StatsScreen s = StatsScreen.contractTab(1, "a1501 交易保证金调整为7%");
		Panel wheel = s.activity.findViewById(R.id.lv_bottom_Panel);
		s.click(R.id.search_btn);
		// Tapping the end field while the wheel is open for the start field moves the wheel to the
		// end field, and the panel stays open.
		s.click(R.id.search_start_date_edt);
		s.click(R.id.search_end_date_edt);
		assertTrue(wheel.isOpen());
		((NumberPicker) ((ViewGroup) s.activity.findViewById(R.id.timePicker1)).getChildAt(2)).setValue(20);
		s.click(R.id.search_wheel_check_complete_btn);
		assertEquals("20141120", s.text(R.id.search_end_date_edt));
		// Closing the panel is animated, so each check for a closed panel comes after 500 ms of
		// idle time. The complete button, the cancel button and back all close it.
		s.idle(500);
		assertFalse(wheel.isOpen());
		s.click(R.id.search_start_date_edt);
		s.click(R.id.search_wheel_check_cancel_btn);
		s.idle(500);
		assertFalse(wheel.isOpen());
		s.click(R.id.search_end_date_edt);
		s.activity.onBackPressed();
		s.idle(500);
		assertFalse(wheel.isOpen());
	}

	@Test
	public void searchPanelClosesFromOverlay() {
		StatsScreen s = StatsScreen.contractTab(1, "a1501 交易保证金调整为7%");
		s.click(R.id.search_btn);
		s.idle(500);
		// While the panel is open, the overlay frame02 covers the screen. A touch on the overlay
		// closes both the panel and the overlay.
		assertTrue(s.shown(R.id.frame02));
		Screens.touch(s.activity.findViewById(R.id.frame02));
		s.idle(500);
		assertFalse(s.panel().isOpen() || s.shown(R.id.frame02));
	}

	@Test
	public void tradingParameters() {
		StatsScreen s = StatsScreen.contractTab(2, "4565");
		// The five fields are joined with spaces so that one comparison shows them all.
		assertEquals("a1501 5% 4215 20141201 4500", s.text(R.id.cdp_txt1) + " " + s.text(R.id.cdp_txt2) + " "
				+ s.text(R.id.cdp_txt6) + " " + s.text(R.id.cdp_txt10) + " " + s.text(R.id.cdp_txt23));
	}

	@Test
	public void arbitrageContractsContainingIt() {
		StatsScreen s = StatsScreen.contractTab(3, "SP a1501&a1505");
		// The row for the arbitrage contract SP a1501&a1505 also shows 1000 and 1.
		assertTrue(s.texts().containsAll(Arrays.asList("1000", "1")));
	}

	@Test
	public void memberPositionRankingOfTheContract() {
		StatsScreen s = StatsScreen.contractTab(4, "15100");
		s.click(R.id.search_btn);
		// Option 2 is chosen in the content field before searching. The test waits for 5028, which
		// the first load does not show, and then checks for the 持卖单量 column header.
		s.pick(R.id.search_content_edt, 2);
		s.click(R.id.qbpr_search_btn);
		s.waitFor("5028");
		assertTrue(s.texts().contains("持卖单量"));
	}

	@Test
	public void futuresForCashAndMemberRequestsOfTheContract() {
		// One test covers two tabs: s is reassigned to tab 6. In both tabs, the missing 1505 rows
		// show that the data is filtered to a1501.
		StatsScreen s = StatsScreen.contractTab(5, "20141120");
		assertFalse(s.texts().contains("a1505"));
		s = StatsScreen.contractTab(6, "国标三等");
		assertTrue(s.texts().containsAll(Arrays.asList("1501", "50", "买", "30", "卖")));
		assertFalse(s.texts().contains("1505"));
	}
}
