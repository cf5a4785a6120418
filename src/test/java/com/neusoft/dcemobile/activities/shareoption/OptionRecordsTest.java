/*
 * Robolectric tests place option orders and then read the records pages opened from the more menu:
 * positions with an exercise request and its cancellation, pending orders, trades and funds, and
 * finally logout. Each test starts at the order ticket from OptionScreens.order with a fresh
 * account holding 1000000 in funds. tearDown runs pauseAll.
 */
package com.neusoft.dcemobile.activities.shareoption;

import static com.neusoft.dcemobile.activities.shareoption.OptionScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.views.DialogUtils;

import java.util.List;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OptionRecordsTest {

	/** 暂停打开的画面（停掉刷新定时器）并退出期权账户，以免影响后面的测试 */
	@After
	public void tearDown() {
		pauseAll();
	}

	@Test
	public void buyPositionExerciseAndCancel() {
		ShareOptionActivity screen = order();
		assertTrue(Screens.texts(screen).containsAll(List.of("豆粕", "m1501", "看涨", "3200", "权益")));
		((EditText) screen.findViewById(R.id.ordersJG)).setText("166");
		((EditText) screen.findViewById(R.id.ordersSS)).setText("2");
		screen.findViewById(R.id.submit).performClick();
		// Buying 2 at 166 fills at once, which gives the 2-lot position that the exercise dialog
		// checks against.
		TestServer.idleUntil(() -> "委托成功，已成交".equals(Screens.toast()));
		more(screen, R.id.chiCang);
		TestServer.idleUntil(() -> Screens.texts(screen).contains("m1501-C-3200"));
		// Clicking the position row by its contract name opens the exercise dialog.
		Screens.click(screen.findViewById(R.id.table), "m1501-C-3200");
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.inputHandCount)).setText("3");
		dialog.findViewById(R.id.toExercise).performClick();
		shadowOf(screen.getMainLooper()).idle();
		// 3 lots exceed the 2 available; the toast is asserted right after idling, with no wait
		// for TestServer.
		assertEquals("输入手数不能大于可用数量", Screens.toast());
		((EditText) dialog.findViewById(R.id.inputHandCount)).setText("1");
		dialog.findViewById(R.id.toExercise).performClick();
		TestServer.idleUntil(() -> "行权申请成功".equals(Screens.toast()));
		more(screen, R.id.exercise);
		TestServer.idleUntil(() -> Screens.texts(screen).contains("已申请"));
		assertTrue(Screens.texts(screen).containsAll(List.of("m1501-C-3200", "1")));
		// Clicking the 已申请 request opens a dialog whose cancel button withdraws it; the row then
		// reads 已撤销.
		Screens.click(screen.findViewById(R.id.table), "已申请");
		shadowOf(screen.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		TestServer.idleUntil(() -> Screens.texts(screen).contains("已撤销"));
		assertEquals("撤销成功", Screens.toast());
		// Cancelling the same request again gives the already-withdrawn toast instead.
		Screens.click(screen.findViewById(R.id.table), "m1501-C-3200");
		shadowOf(screen.getMainLooper()).idle();
		ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
		TestServer.idleUntil(() -> "该行权申请已撤销".equals(Screens.toast()));
	}

	/** 点「下单」，等替身的应答 */
	private static void submit(ShareOptionActivity screen, String expectedToast) {
		// Resetting toasts matters because successive submits expect the same toast text; a toast
		// left from the previous order would end the wait at once.
		ShadowToast.reset();
		screen.findViewById(R.id.submit).performClick();
		TestServer.idleUntil(() -> expectedToast.equals(Screens.toast()));
	}

	@Test
	public void recordsAndLogout() {
		ShareOptionActivity screen = order();
		((EditText) screen.findViewById(R.id.ordersJG)).setText("166");
		((EditText) screen.findViewById(R.id.ordersSS)).setText("2");
		submit(screen, "委托成功，已成交");
		// 卖出平仓 1 手，按买价 164 成交；再挂 160 买开 1 手，不成交
		((RadioButton) screen.findViewById(R.id.orderSale)).setChecked(true);
		((RadioButton) screen.findViewById(R.id.ordersPC)).setChecked(true);
		((EditText) screen.findViewById(R.id.ordersJG)).setText("164");
		((EditText) screen.findViewById(R.id.ordersSS)).setText("1");
		submit(screen, "委托成功，已成交");
		((RadioButton) screen.findViewById(R.id.ordersBuy)).setChecked(true);
		((RadioButton) screen.findViewById(R.id.ordersKC)).setChecked(true);
		((EditText) screen.findViewById(R.id.ordersJG)).setText("160");
		// The buy at 160 stays pending, so only 委托成功 comes back.
		submit(screen, "委托成功");
		more(screen, R.id.guaDan);
		TestServer.idleUntil(() -> Screens.texts(screen).contains("m1501-C-3200"));
		// The text list is the failure message; the pending-order page must also show a fully
		// filled order.
		assertTrue(Screens.texts(screen).toString(), Screens.texts(screen).contains("全部成交"));
		more(screen, R.id.chengJiao);
		TestServer.idleUntil(() -> Screens.texts(screen).contains("166.00"));
		more(screen, R.id.fund);
		// Balance is 1000000 + 1640 − 3320 = 998320; available funds then take off the frozen
		// 1600, which gives 996720.
		TestServer.idleUntil(() -> Screens.texts(screen).contains("1000000.00"));
		// 权利金收入 164×10×1、支出 166×10×2、冻结 160×10×1，期权买方不交保证金，平仓盈亏在权利金里；结存和可用资金计入它们
		assertEquals(List.of("1640.00", "3320.00", "1600.00", "0.00", "0.00", "998320.00", "996720.00"),
				Stream.of(R.id.Row2Text1, R.id.Row3Text1, R.id.Row4Text1, R.id.Row8Text1, R.id.Row11Text1, R.id.Row14Text1, R.id.Row15Text1)
						.map(id -> ((TextView) screen.findViewById(id)).getText().toString()).toList());
		more(screen, R.id.out);
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		// Waits until the type 3 login is gone from TestServer before checking the jump to the
		// home menu.
		TestServer.idleUntil(() -> !TestServer.start().logins.containsKey("3"));
		// 「退出」的确认对话框留在 DialogUtils 里（静态），关掉它以免影响后面的测试
		DialogUtils.dismiss();
		assertEquals(HomeMenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
