/*
 * Robolectric tests of the quotations screen opened from the home menu, covering real-time quote
 * refresh and the variety bar, header sorting, the right-menu tabs and the failure message. setUp
 * starts TestServer, fills the variety cache, resets shared static settings and taps the home
 * button. It then waits for the first quote row, so each test starts from loaded data in the
 * fields quotations and root. openTab drives the right menu, whose tabs are split over two lists.
 */
package com.neusoft.dcemobile.activities.quotations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.uitls.PreferencesHelper;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotationsTest {

	/**
	 * Screen started by the home-menu tap; root is its decor view, which every text lookup
	 * searches.
	 */
	QuotationsActivity quotations;
	View root;

	@Before
	public void setUp() {
		// Quotes.loadVarieties reads the variety list over HTTP from this server, so the server
		// has to be started first.
		TestServer.start();
		Quotes.loadVarieties();
		// The menu flag is static and outlives a test, so it is cleared here so that openTab's
		// assertion on opening the menu starts from a closed menu.
		DceMobileApplication.isMenuOpen = false;
		// A short refresh interval lets polled quote changes arrive within the idle loops;
		// tearDown puts back 5000 because the field is static.
		DceMobileApplication.refreshInterval = 300;
		HomeMenuActivity home = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
		Screens.touch(home.findViewById(R.id.home_yshq_btn));
		quotations = Screens.next(home);
		root = quotations.getWindow().getDecorView();
		// Setup returns only after the first variety's rows are on screen.
		TestServer.idleUntil(() -> Screens.texts(root).contains("豆一1501"));
	}

	@After
	public void tearDown() {
		DceMobileApplication.refreshInterval = 5000;
	}

	/** Opens the right menu and taps tab i: 0..2 in the group list, 3..16 in the sub-list. */
	void openTab(int i) {
		quotations.findViewById(R.id.titleNavMenuBtn).performClick();
		assertTrue(DceMobileApplication.isMenuOpen);
		// Indices below 3 go to right_list1 unchanged, the rest to right_list shifted by three:
		// openTab(1) taps position 1 of right_list1, and openTab(5) taps position 2 of right_list.
		ListView list = quotations.findViewById(i < 3 ? R.id.right_list1 : R.id.right_list);
		list.performItemClick(null, i < 3 ? i : i - 3, 0);
		assertFalse(DceMobileApplication.isMenuOpen);
		// Runs main-looper work posted up to 250 ms after the click, so the chosen tab has loaded
		// before the caller reads it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
	}

	@Test
	public void realTimeQuotesRefreshWithVarietyBarAndTotals() throws Exception {
		// Only the first variety's contracts are listed by default, so 豆粕1501 is absent until 豆粕
		// is tapped.
		TestServer.idleUntil(() -> Screens.texts(root).containsAll(List.of("合约行情", "豆一", "豆粕", "豆油", "玉米", "豆一1505", "600000手", "2520312万")));
		assertFalse(Screens.texts(root).contains("豆粕1501"));
		// The record is the server's live data, so the change appears at the next refresh; finally
		// restores priceChg to 10 so a failed wait cannot leak 12 into other tests.
		JSONObject quote = Quotes.quote("a1501");
		quote.put("priceChg", "12");
		try {
			TestServer.idleUntil(() -> Screens.texts(root).contains("12"));
		} finally {
			quote.put("priceChg", "10");
		}
		// Tapping a variety in the bar replaces the rows with that variety's contracts.
		Screens.click(root, "豆粕");
		TestServer.idleUntil(() -> Screens.texts(root).contains("豆粕1501"));
		assertFalse(Screens.texts(root).contains("豆一1501"));
	}

	@Test
	public void headerTapSortsByItsColumn() {
		// Each tap on the same header flips the order: the first puts 豆一1505 above 豆一1501, the
		// second puts it back.
		Screens.click(root, "涨跌");
		TestServer.idleUntil(() -> order("豆一1505", "豆一1501"));
		Screens.click(root, "涨跌");
		TestServer.idleUntil(() -> order("豆一1501", "豆一1505"));
	}

	boolean order(String first, String second) {
		List<String> texts = Screens.texts(root);
		// False when first is missing. If second is missing, its indexOf is -1 and first < -1
		// fails, so that case is false as well.
		return texts.indexOf(first) >= 0 && texts.indexOf(first) < texts.indexOf(second);
	}

	@Test
	public void arbitrageQuotesTab() {
		openTab(1);
		TestServer.idleUntil(() -> Screens.texts(root).contains("SP a1501&a1505"));
		// The arbitrage tab changes the title and hides the variety bar.
		assertEquals("套利行情", ((TextView) quotations.findViewById(R.id.titleTxt)).getText().toString());
		assertEquals(View.GONE, quotations.findViewById(R.id.navigation_menu).getVisibility());
	}

	@Test
	public void myContractsTab() {
		openTab(2);
		// With nothing saved under contract_no the tab shows 暂无合约.
		assertTrue(Screens.texts(root).contains("暂无合约"));
		PreferencesHelper.addValue(quotations, "contract_no", "y1505");
		// The tab is opened again after saving y1505 so that it reads the saved list anew.
		openTab(2);
		TestServer.idleUntil(() -> Screens.texts(root).contains("豆油1505"));
		assertFalse(Screens.texts(root).contains("暂无合约"));
	}

	@Test
	public void futuresContractTabShowsSixteenRows() {
		// Tab 3 is position 0 of right_list, the futures contract table, which is expected to fill
		// exactly 16 rows.
		openTab(3);
		ListView list = quotations.findViewById(R.id.quotation_contract_list);
		TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 16);
		assertTrue(Screens.texts(list).containsAll(List.of("交易品种", "黄大豆1号", "交易单位", "10吨/手")));
	}

	@Test
	public void dealParameterTabToastsLongValues() {
		openTab(5);
		TestServer.idleUntil(() -> Screens.texts(root).contains("日保证金"));
		assertTrue(Screens.texts(root).containsAll(List.of("5%", "最大下单手数", "1000")));
		// The value is too long for its cell, so tapping it shows the whole text in a toast.
		quotations.findViewById(R.id.qdpc_txt15).performClick();
		assertTrue(((TextView) ShadowToast.getLatestToast().getView()).getText().toString().startsWith("平今仓免收手续费"));
	}

	@Test
	public void arbitrageContractsTab() {
		openTab(6);
		TestServer.idleUntil(() -> Screens.texts(root).contains("SP a1501&a1505"));
		assertTrue(Screens.texts(root).containsAll(List.of("最大下单手数", "1000")));
	}

	@Test
	public void failedRequestShowsMessageAndOtherVarietyReplyIsIgnored() throws Exception {
		// TestServer.start() also returns the running server, whose data maps are edited in place
		// and restored in finally.
		JSONObject market = TestServer.start().data("market");
		JSONObject paras = market.getJSONObject("varietyParas");
		// Without the "a" entry the deal-parameter request for 豆一 fails, which brings up the
		// message dialog.
		Object rule = paras.remove("a");
		// The contract reply now names variety m, so the screen, still on variety a, is expected
		// to drop it rather than show 黄大豆1号.
		market.getJSONObject("varietySpecs").getJSONObject("a").put("varietyId", "m");
		try {
			openTab(5);
			TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
			assertEquals("暂无数据，请检查网络或查询条件", Screens.message());
			openTab(3);
			// The progress bar hiding shows that the reply was handled, so the absence check that
			// follows is meaningful.
			TestServer.idleUntil(() -> quotations.findViewById(R.id.progress_bar).getVisibility() != View.VISIBLE);
			assertFalse(Screens.texts(root).contains("黄大豆1号"));
		} finally {
			paras.put("a", rule);
			market.getJSONObject("varietySpecs").getJSONObject("a").remove("varietyId");
		}
	}
}
