/*
 * Tests placing and managing simulated futures orders on contract a1501. A buy that fills then
 * shows in trades, funds and positions, and is closed from the position table. A pending order can
 * be cancelled while a filled one cannot. Bad prices, hands, positions, funds and a lost login are
 * each refused. orderScreen logs in through TradeScreens, opens the order tab, picks the first
 * variety and waits for its price, and every test starts there. submit, more and assertShows come
 * from TradeScreens, and Screens.pause leaves the screens after each test.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import static android.os.Looper.getMainLooper;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.assertShows;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.idle;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.more;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.shows;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FuturesOrderTest {

	@After
	public void leaveScreens() {
		Screens.pause();
	}

	/** 交易 → 豆一 → first contract a1501; the depth comes in and the buy price is the ask. */
	private FuturesSimulateActivity orderScreen() throws Exception {
		SimulateQuotationActivity home = TradeScreens.login();
		home.findViewById(R.id.fsOrder).performClick();
		FuturesSimulateActivity screen = Screens.next(home);
		FuturesOrderFragment order = (FuturesOrderFragment) screen.contentFragment;
		// The available fund is filled by a server reply, so the variety list is opened only once
		// the fund is shown.
		idle(screen, () -> order.availableFundView != null && order.availableFundView.getText().length() > 0);
		screen.findViewById(R.id.varietyBtLayout).performClick();
		idle(screen, () -> order.varietyListView.getAdapter() != null);
		Screens.tapRow(order.varietyListView, 0, R.id.name1);
		// Waits for more than one character in the last price, the sign that the chosen contract's
		// quote has arrived.
		idle(screen, () -> order.lastPriceView.getText().length() > 1);
		return screen;
	}

	@Test
	public void orderThatFillsShowsInTradesPositionsAndFundsAndIsClosed() throws Exception {
		FuturesSimulateActivity screen = orderScreen();
		FuturesOrderFragment order = (FuturesOrderFragment) screen.contentFragment;
		assertEquals("a1501", order.contractNameView.getText().toString());
		// The buy price starts at 4401, while the close order later in this test starts at 4399.
		assertEquals("4401", order.priceInput.getText().toString());
		order.handsInput.setText("2");
		submit(screen, "委托成功，已成交");
		// Worked value: 995580.00 is the 当日结存 of 999980.00 less the 4400.00 buy margin shown on
		// the fund page.
		idle(screen, () -> order.availableFundView.getText().toString().equals("995580.00"));
		more(screen, R.id.chengJiao);
		assertShows(screen, "a1501", "买", "开仓", "4401.00", "2");
		more(screen, R.id.fund);
		assertShows(screen, "买保证金", "4400.00", "当日结存", "999980.00");
		more(screen, R.id.chiCang);
		assertShows(screen, "a1501", "多", "2", "4401.00");

		PositionFragment positions = (PositionFragment) screen.contentFragment;
		// Clicking a position cell opens a dialog whose cancel-id button is the 平仓 action. That
		// button starts a new order screen prefilled for closing.
		positions.adapter.getCellView(0, 0, null, positions.table).performClick();
		Button close = (Button) ShadowDialog.getLatestDialog().findViewById(R.id.cancel);
		assertEquals("平仓", close.getText().toString());
		close.performClick();
		FuturesSimulateActivity closing = Screens.next(screen);
		FuturesOrderFragment closeOrder = (FuturesOrderFragment) closing.contentFragment;
		idle(closing, () -> closeOrder.lastPriceView.getText().length() > 1 && closeOrder.availableFundView.length() > 0);
		// The close order is prefilled as a sell to close the 2 hands held, at 4399.
		assertEquals(R.id.orderSale, closeOrder.directionGroup.getCheckedRadioButtonId());
		assertEquals(R.id.ordersPC, closeOrder.openCloseGroup.getCheckedRadioButtonId());
		assertEquals("2", closeOrder.handsInput.getText().toString());
		assertEquals("4399", closeOrder.priceInput.getText().toString());
		submit(closing, "委托成功，已成交");
		more(closing, R.id.fund);
		// Buying 2 hands at 4401 and closing them at 4399 shows as the -40.00 close profit and
		// loss.
		assertShows(closing, "平仓盈亏", "-40.00", "可用资金", "999960.00");
	}

	@Test
	public void pendingOrderIsCancelledAndAFilledOneIsNot() throws Exception {
		FuturesSimulateActivity screen = orderScreen();
		FuturesOrderFragment order = (FuturesOrderFragment) screen.contentFragment;
		submit(screen, "委托成功，已成交");
		// Waits for the fund reload after the first fill before setting up the second order.
		idle(screen, () -> !order.fundLoading);
		screen.findViewById(R.id.ordersDT).performClick();
		// The down-limit button puts 4215 in the price field. A buy at that price does not fill,
		// so the reply lacks 已成交 and the order shows as 未成交.
		assertEquals("4215", order.priceInput.getText().toString());
		submit(screen, "委托成功");
		more(screen, R.id.guaDan);
		OrdersFragment orders = (OrdersFragment) screen.contentFragment;
		assertShows(screen, "a1501", "未成交", "全部成交");
		// Row 0 is the pending order, and its confirm dialog's cancel-id button withdraws it.
		orders.ordersAdapter.getCellView(0, 0, null, orders.tableView).performClick();
		shadowOf(getMainLooper()).idle();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.cancel).performClick();
		idle(screen, () -> !shows(screen, "未成交"));
		// After the withdrawal only the filled order's row remains.
		assertEquals(1, orders.ordersAdapter.getRowCount());
		assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());

		orders.ordersAdapter.getCellView(0, 0, null, orders.tableView).performClick();
		shadowOf(getMainLooper()).idle();
		// Clicking the remaining filled order opens no new dialog, so the latest dialog is still
		// the earlier confirm.
		assertSame(confirm, ShadowDialog.getLatestDialog());
	}

	@Test
	public void orderRefusals() throws Exception {
		FuturesSimulateActivity screen = orderScreen();
		FuturesOrderFragment order = (FuturesOrderFragment) screen.contentFragment;
		order.priceInput.setText("");
		// Refusals follow the checks in this order: empty price, a price off the tick, empty
		// hands, closing with no position, then too many hands for the funds.
		submit(screen, "价格不能为空");
		order.priceInput.setText("4401.5");
		submit(screen, "请输入正确的价格（须为最小变动价位的整数倍）");
		order.priceInput.setText("4401");
		order.handsInput.setText("");
		submit(screen, "手数不能为空");
		order.openCloseGroup.check(R.id.ordersPC);
		order.handsInput.setText("1");
		submit(screen, "可平仓位不足");
		// Lets the fund query finish so the funds check that follows has the available fund
		// loaded.
		idle(screen, () -> !order.fundLoading);
		order.openCloseGroup.check(R.id.ordersKC);
		order.handsInput.setText("1000");
		submit(screen, "可用资金不足，最多可开454手");

		// This broadcast with loginType 1 logs the account out and sets isLogin to false in the
		// login preferences.
		screen.sendBroadcast(new Intent("com.neusoft.decemobile.action.STARTMYAP").putExtra("loginType", "1"));
		idle(screen, TradeScreens::loggedOut);
		assertFalse(screen.getSharedPreferences(DceMobileApplication.loginPrefName, 0).getBoolean("isLogin", true));
		order.handsInput.setText("1");
		// Once logged out, even a 1-hand order is refused, and a dialog shows the
		// already-logged-in text.
		submit(screen, "账户未登录或已在其他设备登录");
		assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(
				screen.getString(R.string.acount_already_login)));
	}
}
