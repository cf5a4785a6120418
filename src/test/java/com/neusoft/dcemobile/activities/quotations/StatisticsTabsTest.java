/*
 * Tests the quotations statistics tabs 4 and 7 to 11, each driven through StatsScreen.
 * quotationsTab opens QuotationsActivity via Quotes.open, taps right_list at tab − 3 and waits for
 * a text the tab's first load shows. pick opens a field's bottom wheels, sets them and taps 完成;
 * the search buttons then reload the tab. No state is shared between tests, since each one opens
 * its own screen.
 */
package com.neusoft.dcemobile.activities.quotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.views.Panel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Quotations tabs 4 and 7–11 with their search panels and wheels, against the stand-in's statistics.json. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTabsTest {

	@Test
	public void tradeCalendarOfDateRange() {
		// Tab 4 is position 1 of right_list; its start date defaults to 20141127.
		StatsScreen s = StatsScreen.quotationsTab(4, "a1501 交易保证金调整为7%");
		assertEquals("20141127", s.text(R.id.search_start_date_edt));
		s.click(R.id.search_btn);
		// The search button opens the panel together with the overlay frame02 behind it.
		assertTrue(s.panel().isOpen() && s.shown(R.id.frame02));
		// Date fields take three wheels in order: year, month, day.
		s.pick(R.id.search_start_date_edt, 2014, 11, 1);
		s.pick(R.id.search_end_date_edt, 2014, 11, 27);
		assertEquals("20141101-20141127", s.text(R.id.search_start_date_edt) + "-" + s.text(R.id.search_end_date_edt));
		// The top search button runs the query for 20141101 to 20141127 and closes the panel. The
		// a1505 margin line is then expected to be gone from the results.
		s.click(R.id.search_btn_top);
		s.waitFor("a1501 持仓限额调整为一般月份");
		assertFalse(s.texts().contains("a1505 交易保证金调整为5%"));
		assertFalse(s.panel().isOpen());
	}

	@Test
	public void searchPanelClosesFromOverlayAndDatesAreChecked() {
		StatsScreen s = StatsScreen.quotationsTab(4, "a1505 交易保证金调整为5%");
		s.click(R.id.search_btn);
		// Touching the overlay closes the panel; idle(0) runs the posted close before the check.
		Screens.touch(s.activity.findViewById(R.id.frame02));
		s.idle(0);
		assertFalse(s.panel().isOpen() || s.shown(R.id.frame02));
		// Only the end date is changed, to 20141120, so it falls before the default start of
		// 20141127 and the search is refused with the date_error_msg toast.
		s.pick(R.id.search_end_date_edt, 2014, 11, 20);
		s.click(R.id.search_btn_top);
		assertEquals(s.activity.getString(R.string.date_error_msg), Screens.toast());
	}

	@Test
	public void memberPositionRankingByDateAndContent() {
		StatsScreen s = StatsScreen.quotationsTab(7, "27100");
		s.pick(R.id.search_date_edt, 2014, 11, 25);
		// Option wheels take a 0-based index; index 1 of this tab's content list is 持买单量.
		s.pick(R.id.search_content_edt, 1);
		assertEquals("持买单量", s.text(R.id.search_content_edt));
		s.click(R.id.qbpr_search_btn);
		s.waitFor("12050");
		List<String> t = s.texts();
		// Ranking by 持买单量 is expected to list 中粮期货 above 永安期货.
		assertTrue(t.contains("持买单量") && t.indexOf("中粮期货") < t.indexOf("永安期货"));
	}

	@Test
	public void contentWheelCancelledOrNotTurnedKeepsTheContent() {
		StatsScreen s = StatsScreen.quotationsTab(7, "27100");
		s.click(R.id.search_content_edt);
		((NumberPicker) ((ViewGroup) s.activity.findViewById(R.id.timePicker1)).getChildAt(0)).setValue(2);
		s.click(R.id.search_wheel_check_cancel_btn);
		assertFalse(((Panel) s.activity.findViewById(R.id.lv_bottom_Panel)).isOpen());
		s.click(R.id.search_content_edt);
		// Reopening and confirming without turning keeps 成交量, so the cancelled turn was not
		// applied.
		s.click(R.id.search_wheel_check_complete_btn);
		assertEquals("成交量", s.text(R.id.search_content_edt));
	}

	@Test
	public void varietyChosenInTheBarReloadsTheTab() {
		StatsScreen s = StatsScreen.quotationsTab(7, "27100");
		((ViewGroup) ((ViewGroup) s.activity.findViewById(R.id.horizontal_scrollview)).getChildAt(0)).getChildAt(1).performClick();
		s.waitFor("27200");
	}

	@Test
	public void memberDealRankingOfMonthRange() {
		StatsScreen s = StatsScreen.quotationsTab(8, "31000");
		// Month ranges take two wheels, start and end month, here 10 to 11.
		s.pick(R.id.search_start_month_edit, 10, 11);
		s.pick(R.id.search_content_edt, 1);
		s.click(R.id.q_search_btn);
		s.waitFor("72902720");
		List<String> t = s.texts();
		assertTrue(t.contains("成交额") && t.indexOf("国泰君安") < t.indexOf("永安期货"));
	}

	@Test
	public void contractMonthlyPrices() {
		StatsScreen s = StatsScreen.quotationsTab(9, "1900000");
		// Index 3 of this tab's content wheel is 价格, which switches the table to monthly prices.
		s.pick(R.id.search_content_edt, 3);
		assertEquals("价格", s.text(R.id.search_content_edt));
		s.click(R.id.qcms_search_btn);
		s.waitFor("开盘价");
		assertTrue(s.texts().containsAll(Arrays.asList("a1501", "4380", "4400", "a1505", "4426")));
	}

	@Test
	public void varietyStatisticsOfMonths() {
		StatsScreen s = StatsScreen.quotationsTab(10, "4500000");
		// The default load already shows these totals and percentages.
		assertTrue(s.texts().containsAll(Arrays.asList("3600000", "25.00%", "18200000", "14600000", "24.66%",
				"1370000", "1100000", "24.55%")));
		s.pick(R.id.search_start_month_edit, 11, 11);
		s.click(R.id.qvs_search_btn);
		s.waitFor("2400000");
		assertTrue(s.texts().containsAll(Arrays.asList("1900000", "26.32%")));
	}

	@Test
	public void varietyStatisticsOfAYearWithoutDataShowsTheMessage() {
		StatsScreen s = StatsScreen.quotationsTab(10, "4500000");
		// The year field has a single wheel, here set to 2012.
		s.pick(R.id.search_year_edt, 2012);
		assertEquals("2012", s.text(R.id.search_year_edt));
		s.click(R.id.qvs_search_btn);
		TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
		// A year without data is reported in a dialog with the network_error_msg text.
		assertTrue(StatsScreen.dialog().contains(s.activity.getString(R.string.network_error_msg)));
	}

	@Test
	public void warehouseReceiptsOfDate() {
		StatsScreen s = StatsScreen.quotationsTab(11, "1250");
		// Warehouse receipts take a single date; the reply for 20141125 shows 1230.
		s.pick(R.id.search_date_edt, 2014, 11, 25);
		s.click(R.id.qwd_search_btn);
		s.waitFor("1230");
		assertTrue(s.texts().containsAll(Arrays.asList("20141125", "大连良运", "1530")));
	}
}
