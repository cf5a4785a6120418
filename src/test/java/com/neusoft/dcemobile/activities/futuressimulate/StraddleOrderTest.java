/*
 * Tests of the arbitrage order screen, StraddleOrderActivity, reached from the second right-menu
 * tab of the quotation home. arbitrageTab is a shared helper: it logs in, selects that tab and
 * waits for its fragment. The first test places an order, checking two local refusals and then the
 * server's acceptance, finds the order in the orders list, and logs out. The second test opens a
 * contract row of the tab and checks that the order screen comes up with that contract and its
 * strategy filled in.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.assertShows;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.idle;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.shows;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StraddleOrderTest {

	@After
	public void leaveScreens() {
		Screens.pause();
	}

	/** Quotation home → right menu → 跨期套利 tab. */
	private SimulateQuotationActivity arbitrageTab() throws Exception {
		SimulateQuotationActivity home = TradeScreens.login();
		home.findViewById(R.id.titleNavMenuBtn).performClick();
		((FuturesMenuFragment) home.getSupportFragmentManager().findFragmentById(R.id.right_frame)).leftList
				.performItemClick(null, 1, 1);
		// The tab switch is a fragment transaction, so the helper waits until the new fragment is
		// attached. Only then can callers tap its rows or buttons.
		idle(home, () -> home.currentFragment.isAdded());
		return home;
	}

	@Test
	public void arbitrageOrderFromTheQuotationHomeIsListedInTheOrders() throws Exception {
		SimulateQuotationActivity home = arbitrageTab();
		home.findViewById(R.id.fsOrder).performClick();
		StraddleOrderActivity screen = Screens.next(home);
		StraddleOrderFragment order = (StraddleOrderFragment) screen.currentFragment;
		// Available funds and market status arrive in separate replies, and both must be present
		// before submitting. The first submit has no contract chosen, so it is refused with 请选择合约.
		idle(screen, () -> order.availableFundsView.getText().length() > 0 && shows(screen, "连续交易"));
		submit(screen, "请选择合约");

		screen.findViewById(R.id.varietyBtLayout).performClick();
		// The variety list gets its adapter only after the data arrives.
		idle(screen, () -> order.varietyListView.getAdapter() != null);
		// The test builds row 0 through the adapter and clicks that row view directly, so the
		// click listener set on the row itself does the selecting.
		order.varietyListView.getAdapter().getView(0, null, order.varietyListView).performClick();
		// The wait ends once the last price has more than one character.
		idle(screen, () -> order.lastPriceView.getText().length() > 1);
		assertShows(screen, "SP", "SP a1501&a1505", "-47", "-45", "-46", "1000000.00");
		// The price field starts filled with -47, the first of the prices shown above.
		assertEquals("-47", order.priceEdit.getText().toString());
		// With the price cleared, the order is refused with 价格不能为空. Restoring -47 lets the order
		// through, and the server answers 委托成功.
		order.priceEdit.setText("");
		submit(screen, "价格不能为空");
		order.priceEdit.setText("-47");
		submit(screen, "委托成功");

		screen.findViewById(R.id.fsMore).performClick();
		screen.morePopLayout.findViewById(R.id.guaDan).performClick();
		// The orders list comes from the server, so the test waits for the 未成交 status before
		// looking for the contract name in the same list.
		idle(screen, () -> shows(screen, "未成交"));
		assertTrue(shows(screen, "SP a1501&a1505"));

		screen.findViewById(R.id.fsMore).performClick();
		screen.morePopLayout.findViewById(R.id.out).performClick();
		// Logout from this screen works like the quotation home: confirm with ok, HomeMenuActivity
		// starts, the server ends the session and isLogin is cleared.
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertEquals(HomeMenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		idle(screen, TradeScreens::loggedOut);
		assertFalse(screen.getSharedPreferences(DceMobileApplication.loginPrefName, 0).getBoolean("isLogin", true));
	}

	@Test
	public void aRowOfTheArbitrageTabOpensItsContractWithItsStrategy() throws Exception {
		SimulateQuotationActivity home = arbitrageTab();
		// The tab's rows load asynchronously. The test taps the row by its text once it is on
		// screen.
		idle(home, () -> shows(home, "SP a1501&a1505"));
		Screens.click(home.getWindow().getDecorView(), "SP a1501&a1505");
		StraddleOrderActivity screen = Screens.next(home);
		StraddleOrderFragment order = (StraddleOrderFragment) screen.currentFragment;
		// The wait also covers contractAdapter, so that the contract name view is filled before
		// the two checks read it.
		idle(screen, () -> order.lastPriceView.getText().length() > 1 && order.contractAdapter != null);
		assertEquals("SP", order.varietyNameView.getText().toString());
		assertEquals("SP a1501&a1505", order.contractNameView.getText().toString());
	}
}
