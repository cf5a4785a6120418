/*
 * Exercises the order ticket of ShareOptionActivity against TestServer, using login, order, popup,
 * size and pauseAll from OptionScreens. Tests pick the variety, contract, call or put and strike
 * through popup lists, then submit and wait for the server's toast. The last test also covers the
 * time-line page, favourites and a price alert.
 */
package com.neusoft.dcemobile.activities.shareoption;

import static com.neusoft.dcemobile.activities.shareoption.OptionScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionOrderTest {

	/** 暂停打开的画面（停掉刷新定时器）并退出期权账户，以免影响后面的测试 */
	@After
	public void tearDown() {
		pauseAll();
	}

	@Test
	public void ticketChoicesFromTradeButton() {
		ShareOptionContractActivity quote = login();
		quote.findViewById(R.id.fsOrder).performClick();
		ShareOptionActivity screen = Screens.next(quote);
		ShareOptionOrderFragment ticket = (ShareOptionOrderFragment) screen.currentFragment;
		// Filled available funds mean the account reply has arrived.
		TestServer.idleUntil(() -> ticket.availableFundsText.length() > 0);
		screen.findViewById(R.id.varietyBtLayout).performClick();
		// Idling lets the variety popup show before row 0 is tapped.
		shadowOf(screen.getMainLooper()).idle();
		Screens.tapRow(ticket.varietyListView, 0, R.id.name1);
		// pairedAdapter is set once the contracts of the chosen variety have arrived.
		TestServer.idleUntil(() -> ticket.pairedAdapter != null);
		screen.findViewById(R.id.contractBtLayout).performClick();
		Screens.tapRow(ticket.contractListView, 0, R.id.name2);
		screen.findViewById(R.id.CPBtLayout).performClick();
		popup().findViewById(R.id.orderP).performClick();
		screen.findViewById(R.id.strikePriceBtLayout).performClick();
		TestServer.idleUntil(() -> ticket.strikePriceAdapter != null);
		Screens.tapRow(ticket.strikePriceListView, 1, R.id.name1);
		// "110" appearing means the quote of the chosen put has loaded.
		TestServer.idleUntil(() -> Screens.texts(screen).contains("110"));
		// The screen texts are used as the failure message, so a miss shows what was on screen.
		assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).containsAll(List.of("豆粕", "m1505", "看跌", "3400", "349")));
		screen.findViewById(R.id.PFFBtLayout).performClick();
		popup().findViewById(R.id.orderFOK).performClick();
		((EditText) screen.findViewById(R.id.ordersJG)).setText("100");
		// A fill-or-kill order at 100 must come back with the toast saying it could not be filled
		// at once and was withdrawn.
		screen.findViewById(R.id.submit).performClick();
		TestServer.idleUntil(() -> "委托未能立即成交，已撤单".equals(Screens.toast()));
	}

	@Test
	public void anotherVarietyLeavesTheOldStrikePriceOut() {
		ShareOptionActivity screen = order();
		ShareOptionOrderFragment ticket = (ShareOptionOrderFragment) screen.currentFragment;
		// The old adapter is kept only for an identity check that detects the reload.
		Object contracts = ticket.pairedAdapter;
		screen.findViewById(R.id.varietyBtLayout).performClick();
		shadowOf(screen.getMainLooper()).idle();
		Screens.tapRow(ticket.varietyListView, 0, R.id.name1);
		TestServer.idleUntil(() -> ticket.pairedAdapter != contracts);
		// Changing variety clears the strike, and the title becomes the contract id plus "-C-"
		// with no strike.
		assertEquals("", ticket.strikePriceText.getText().toString());
		assertEquals(ticket.contractId + "-C-", screen.getTitleText());
	}

	@Test
	public void refusals() {
		ShareOptionActivity screen = order();
		EditText price = screen.findViewById(R.id.ordersJG);
		price.setText("402");
		screen.findViewById(R.id.submit).performClick();
		// 402 is refused as above the limit-up price.
		TestServer.idleUntil(() -> "价格不能高于涨停价".equals(Screens.toast()));
		price.setText("166.2");
		screen.findViewById(R.id.submit).performClick();
		// 166.2 is refused because it is not a whole multiple of the minimum price step.
		TestServer.idleUntil(() -> "请输入正确的价格（须为最小变动价位的整数倍）".equals(Screens.toast()));
	}

	@Test
	public void trendFavouriteAndAlert() throws Exception {
		ShareOptionActivity screen = order();
		screen.findViewById(R.id.fsQuotation).performClick();
		shadowOf(screen.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertTrue(Screens.texts(screen).contains("分时 m1501-C-3200"));
		// timeLineData is private, so it is read by reflection; the day's time line has 240
		// points.
		Field points = screen.currentFragment.getClass().getDeclaredField("timeLineData");
		points.setAccessible(true);
		TestServer.idleUntil(() -> size(points, screen.currentFragment) == 240);
		screen.findViewById(R.id.titlePullDownBtn).performClick();
		screen.addPopup.getContentView().findViewById(R.id.add_optional_lyout).performClick();
		screen.findViewById(R.id.titlePullDownBtn).performClick();
		// After adding, the popup label switches to the remove-from-favourites text.
		assertEquals("取消自选", screen.addOptionalText.getText().toString());
		screen.addPopup.getContentView().findViewById(R.id.addToYourself).performClick();
		Dialog alert = ShadowDialog.getLatestDialog();
		((android.widget.CheckBox) alert.findViewById(R.id.highPriceCheck)).setChecked(true);
		((EditText) alert.findViewById(R.id.highPrice)).setText("200");
		alert.findViewById(R.id.priceAlertOK).performClick();
		// A high-price alert of 200 must be accepted with the success toast.
		TestServer.idleUntil(() -> "预警设置成功".equals(Screens.toast()));
	}
}
