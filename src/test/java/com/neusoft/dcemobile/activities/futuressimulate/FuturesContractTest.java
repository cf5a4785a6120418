/*
 * Tests the contract pages of the futures screen. It covers the time-sharing chart and a swipe to
 * the K-line, and the pull-down menu that adds the contract to favourites and sets a price alert.
 * It also covers the trading-parameters page opened from the nav menu. trend logs in through
 * TradeScreens, opens contract 豆一1501 from the quotation list and selects the quotation tab. Each
 * test starts from there, and Screens.pause leaves the screens after each test.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.assertShows;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.idle;
import static com.neusoft.dcemobile.activities.futuressimulate.TradeScreens.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.uitls.PreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The contract's own pages on the futures screen: 走势, favourite and price alert, 交易参数. */
@RunWith(RobolectricTestRunner.class)
public class FuturesContractTest {

	@After
	public void leaveScreens() {
		Screens.pause();
	}

	private FuturesSimulateActivity trend() throws Exception {
		SimulateQuotationActivity home = TradeScreens.login();
		// The quotation list fills from the server, so clicking by text waits until the contract
		// is displayed.
		idle(home, () -> shows(home, "豆一1501"));
		Screens.click(home.getWindow().getDecorView(), "豆一1501");
		FuturesSimulateActivity screen = Screens.next(home);
		screen.findViewById(R.id.fsQuotation).performClick();
		// The content fragment is replaced after the tab click, so the wait covers both the new
		// fragment type and its attachment.
		idle(screen, () -> screen.contentFragment instanceof FuturesQuotesFragment && screen.contentFragment.isAdded());
		return screen;
	}

	@Test
	public void trendShowsTheTimeLineAndASwipeTheKLine() throws Exception {
		FuturesSimulateActivity screen = trend();
		FuturesQuotesFragment trend = (FuturesQuotesFragment) screen.contentFragment;
		idle(screen, () -> trend.quotes.size() > 0 && trend.sliceList.size() > 0 && shows(screen, "连续交易"));
		assertShows(screen, "分时 a1501", "连续交易");
		// The time line for this contract carries 240 points.
		assertEquals(240, trend.quotes.size());

		long now = SystemClock.uptimeMillis();
		float[] xs = { 400, 300, 200, 100 };
		for (int i = 0; i < xs.length; i++) {
			// The first event is DOWN, the last is UP and the ones between are MOVE, each 10 ms
			// apart. x runs from 400 to 100 at y 100, a leftward swipe across the flipper.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			trend.flipper.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, action, xs[i], 100, 0));
		}
		idle(screen, () -> trend.klineData.size() > 0);
		assertTrue(shows(screen, "K线 a1501"));
		// After the flip, 100 bars of K-line data are loaded.
		assertEquals(100, trend.klineData.size());
	}

	@Test
	public void pullDownAddsTheFavouriteAndAPriceAlert() throws Exception {
		FuturesSimulateActivity screen = trend();
		screen.findViewById(R.id.titlePullDownBtn).performClick();
		assertEquals("添加自选", screen.addOptionalText.getText().toString());
		screen.popupLayout.findViewById(R.id.add_optional_lyout).performClick();
		// Adding a favourite stores contract_no a1501 in preferences.
		assertTrue(PreferencesHelper.containsValue(screen, "contract_no", "a1501"));

		screen.findViewById(R.id.titlePullDownBtn).performClick();
		screen.popupLayout.findViewById(R.id.addToYourself).performClick();
		Dialog alert = ShadowDialog.getLatestDialog();
		((CheckBox) alert.findViewById(R.id.highPriceCheck)).setChecked(true);
		((EditText) alert.findViewById(R.id.highPrice)).setText("4500");
		// Clears earlier toasts so the wait below only ends on the alert's own result.
		ShadowToast.reset();
		alert.findViewById(R.id.priceAlertOK).performClick();
		idle(screen, () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("预警设置成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuOpensTheTradingParameters() throws Exception {
		FuturesSimulateActivity screen = trend();
		screen.findViewById(R.id.titleNavMenuBtn).performClick();
		idle(screen, () -> shows(screen, "交易参数"));
		Screens.click(screen.getWindow().getDecorView(), "交易参数");
		idle(screen, () -> screen.contentFragment instanceof ContractParamFragment && screen.contentFragment.isAdded());
		ContractParamFragment params = (ContractParamFragment) screen.contentFragment;
		idle(screen, () -> params.paramText1.getText().length() > 0);
		// Margin is 2200, with an up limit of 4565 and a down limit of 4215. The down-limit button
		// in the order tests fills in this same 4215.
		assertShows(screen, "交易参数", "a1501", "保证金", "2200", "涨停板", "4565", "跌停板", "4215");
	}
}
