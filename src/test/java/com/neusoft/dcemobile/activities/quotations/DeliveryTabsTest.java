/*
 * Tests of quotations tabs 12 to 16 through StatsScreen.quotationsTab. Each test opens a tab by
 * index and waits for a text from its first load. It then fills the search fields with the custom
 * month keyboard or the picker wheel, and submits. Valid searches are checked by results appearing
 * or disappearing. Invalid input is checked against the toast that carries the matching string
 * resource.
 */
package com.neusoft.dcemobile.activities.quotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Quotations tabs 12–16: delivery and futures-for-cash tabs with the month keyboard, and price-limit events. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryTabsTest {

	@Test
	public void deliveryMatchOfTypedMonth() {
		StatsScreen s = StatsScreen.quotationsTab(12, "交割月份");
		// This tab opens with its search panel already open.
		assertTrue(s.panel().isOpen());
		Screens.touch(s.activity.findViewById(R.id.search_month_edt));
		// Touching the month field shows the app's own keyboard view instead of the system one.
		assertTrue(s.shown(R.id.keyboard_view));
		// The keys 1, 4, 0, 9, 1 are typed, then -5 removes the last digit, leaving 1409. After -3
		// the keyboard view is hidden.
		s.type("14091", -5, -3);
		assertFalse(s.shown(R.id.keyboard_view));
		assertEquals("1409", s.text(R.id.search_month_edt));
		s.click(R.id.qdpd_search_btn);
		s.waitFor("a1409");
		assertTrue(s.texts().containsAll(Arrays.asList("20140917", "01010001")));
		assertFalse(s.texts().contains("a1411"));
	}

	@Test
	public void deliveryMonthIsChecked() {
		StatsScreen s = StatsScreen.quotationsTab(12, "交割月份");
		s.click(R.id.qdpd_search_btn);
		// Searching with no month is refused with the empty-month toast.
		assertEquals(s.activity.getString(R.string.search_month_empty_msg), Screens.toast());
		Screens.touch(s.activity.findViewById(R.id.search_month_edt));
		// The typed month 1413 has month 13, so it is refused with the month-error toast.
		s.type("1413", -3);
		s.click(R.id.qdpd_search_btn);
		assertEquals(s.activity.getString(R.string.search_month_error_msg), Screens.toast());
	}

	@Test
	public void deliveryDataOfMonthRange() {
		StatsScreen s = StatsScreen.quotationsTab(13, "a1411");
		// The start month defaults to 201401.
		assertEquals("201401", s.text(R.id.search_start_date_edt));
		// Setting the end to 2014-09 drops a1411 from the results and brings in a1409 rows.
		s.pick(R.id.search_end_date_edt, 2014, 9);
		s.click(R.id.qdd_search);
		s.waitGone("a1411");
		assertTrue(s.texts().containsAll(Arrays.asList("a1409", "904000")));
	}

	@Test
	public void futuresForCashOfDeliveryMonthOnly() {
		StatsScreen s = StatsScreen.quotationsTab(14, "a1411");
		Screens.touch(s.activity.findViewById(R.id.search_month_edt));
		// The month field is set to 1501 and the year field is cleared. The search then lists only
		// a1501 rows.
		s.type("1501", -3);
		s.click(R.id.search_year_edt_clear);
		s.click(R.id.qft_search_btn);
		s.waitGone("a1411");
		assertTrue(s.texts().containsAll(Arrays.asList("a1501", "20141120", "40")));
		assertFalse(s.texts().contains("a1505"));
	}

	@Test
	public void futuresForCashChecks() {
		StatsScreen s = StatsScreen.quotationsTab(14, "a1411");
		// A start month of 11 with an end month of 10 is refused with the interval toast. Equal
		// months of 10 and 10 are accepted.
		s.pick(R.id.search_start_month_edit, 11, 10);
		s.click(R.id.qft_search_btn);
		assertEquals(s.activity.getString(R.string.search_month_interval), Screens.toast());
		s.pick(R.id.search_start_month_edit, 10, 10);
		s.click(R.id.qft_search_btn);
		s.waitGone("a1411");
		s.click(R.id.search_year_edt_clear);
		s.click(R.id.qft_search_btn);
		// With the year cleared, the search is refused with the year-month-empty toast.
		assertEquals(s.activity.getString(R.string.search_year_month_empty), Screens.toast());
		s.pick(R.id.search_year_edt, 2014);
		// The joined text equals "2014", so the year field holds 2014 and the start month field is
		// empty after a year is picked.
		assertEquals("2014", s.text(R.id.search_year_edt) + s.text(R.id.search_start_month_edit));
		s.pick(R.id.search_start_month_edit, 11, 11);
		s.click(R.id.qft_search_btn);
		// Months 11 to 11 of 2014 bring a1411 back, together with the a1501 and a1505 rows.
		s.waitFor("a1411");
		assertTrue(s.texts().containsAll(Arrays.asList("a1501", "a1505")));
	}

	@Test
	public void memberRequestsToBuy() {
		StatsScreen s = StatsScreen.quotationsTab(15, "国标三等");
		s.click(R.id.buy);
		// With the buy filter selected, the results list 买 rows for 1501 and 1505 and no 卖 rows.
		s.click(R.id.queMenChIntSubmit);
		s.waitGone("国标三等");
		assertTrue(s.texts().containsAll(Arrays.asList("1501", "50", "1505", "20", "买")));
		assertFalse(s.texts().contains("卖"));
	}

	@Test
	public void priceLimitEventsOfDateRange() {
		StatsScreen s = StatsScreen.quotationsTab(16, "涨停");
		// A start date of 2014-11-01 adds 跌停 events to the 涨停 rows shown first.
		s.pick(R.id.search_start_date_edt, 2014, 11, 1);
		s.click(R.id.search_btn_top);
		s.waitFor("跌停");
		assertTrue(s.texts().containsAll(Arrays.asList("20141124", "a1505", "2")));
	}

	@Test
	public void priceLimitDatesMustBeInOneYear() {
		StatsScreen s = StatsScreen.quotationsTab(16, "涨停");
		// A start date in 2013 makes the range longer than one year, so the search is refused with
		// the date-year toast.
		s.pick(R.id.search_start_date_edt, 2013, 11, 1);
		s.click(R.id.search_btn_top);
		assertEquals(s.activity.getString(R.string.date_year_error_msg), Screens.toast());
	}
}
