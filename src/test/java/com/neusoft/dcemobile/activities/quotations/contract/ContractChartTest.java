/*
 * Tests the chart fragment of contract a1501, opened from its row in the real-time quotes tab.
 * setUp resets static chart state (viewMode, KView.touchMode, the flip switch) and shortens
 * refreshInterval. tearDown finishes the activity and restores the interval. The tests cover live
 * time-share polling, the K-line reached by a swipe including paging in older bars, and the
 * long-press crosshair toggle. Helpers fling and longPress send their raw touch events to the
 * fragment's view flipper.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.quotations.QuotationsActivity;
import com.neusoft.dcemobile.activities.quotations.Quotes;
import com.neusoft.dcemobile.model.KlinePoint;
import com.neusoft.dcemobile.model.QuoteBar;
import com.neusoft.dcemobile.model.SymbolInfo;
import com.neusoft.dcemobile.views.KView;
import com.neusoft.dcemobile.views.MViewFlipper;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContractChartTest {

	ContractActivity contract;
	ContractQuotesFragment chart;
	/**
	 * Off-screen 480×800 canvas that the tests draw the charts onto.
	 */
	final Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));

	/** Opens the contract from its row in the real-time quotes tab. */
	@Before
	public void setUp() {
		DceMobileApplication.refreshInterval = 300;
		ContractQuotesFragment.viewMode = 0;
		KView.touchMode = 0;
		MViewFlipper.setFlipEnabled(true);
		QuotationsActivity quotations = Quotes.open();
		View root = quotations.getWindow().getDecorView();
		TestServer.idleUntil(() -> Screens.texts(root).contains("豆一1501"));
		Screens.click(root, "豆一1501");
		contract = Screens.next(quotations);
		shadowOf(Looper.getMainLooper()).idle();
		chart = (ContractQuotesFragment) contract.quotationsFragment;
	}

	@After
	public void tearDown() {
		contract.finish();
		DceMobileApplication.refreshInterval = 5000;
	}

	@Test
	public void timeShareChartPollsTheLiveQuote() throws Exception {
		// The time-share chart holds 240 points; the last one opens at 4400.
		TestServer.idleUntil(() -> chart.quotes.size() == 240 && !chart.contracts.isEmpty());
		assertEquals("分时 a1501", contract.titleTxt.getText().toString());
		assertEquals(4400f, ((KlinePoint) chart.quotes.get(239)).getOpen(), 0);
		chart.timeView.draw(canvas);
		// Changes the server's live lastPrice; the chart is expected to show it in its first
		// contract entry's name at the next poll, and finally puts 4400 back for other tests.
		JSONObject quote = Quotes.quote("a1501");
		quote.put("lastPrice", "4410");
		try {
			TestServer.idleUntil(() -> "4410".equals(((SymbolInfo) chart.contracts.get(0)).getName()));
		} finally {
			quote.put("lastPrice", "4400");
		}
	}

	void fling() {
		long t = SystemClock.uptimeMillis();
		// A fast right-to-left drag from x 400 to 20 within 20 ms makes the flipper switch to the
		// K-line view.
		chart.viewFlipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
		chart.viewFlipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, 300, 0));
		chart.viewFlipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 20, 300, 0));
	}

	@Test
	public void swipeShowsKLineWithLiveBarAndScrollLoadsOlderBars() {
		fling();
		assertEquals("K线 a1501", contract.titleTxt.getText().toString());
		// The first page holds 100 bars; a start index above 0 means more bars are loaded than fit
		// on screen.
		TestServer.idleUntil(() -> chart.trendHistory.size() == 100 && chart.latestContract != null && chart.kView.getStartIndex() > 0);
		// The last bar is today's, built from the live quote: close 4400, high 4416, low 4378.
		QuoteBar live = (QuoteBar) chart.trendHistory.get(99);
		assertEquals("20141127", live.getDate());
		assertEquals(4400f, live.getClose(), 0);
		assertEquals(4416f, live.getHigh(), 0);
		assertEquals(4378f, live.getLow(), 0);
		chart.kView.draw(canvas);
		// Switches to landscape and passes the new configuration to the activity before dragging.
		RuntimeEnvironment.setQualifiers("+land");
		contract.onConfigurationChanged(contract.getResources().getConfiguration());
		long t = SystemClock.uptimeMillis();
		chart.kView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		// Drags right in 20-pixel steps until the start index drops below 0, that is, past the
		// oldest loaded bar.
		for (int x = 30; chart.kView.getStartIndex() >= 0; x += 20) {
			chart.kView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, 300, 0));
		}
		chart.kView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5000, 300, 0));
		// Releasing there loads 50 older bars, 150 in all starting at 20140502, and isHasMore
		// turns false because no older data remains.
		TestServer.idleUntil(() -> chart.trendHistory.size() == 150);
		assertEquals("20140502", ((QuoteBar) chart.trendHistory.get(0)).getDate());
		assertFalse(chart.isHasMore);
		chart.kView.draw(canvas);
	}

	void longPress() {
		long t = SystemClock.uptimeMillis();
		chart.viewFlipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
		// Holding for one second before the up event makes a long press.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		chart.viewFlipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 200, 300, 0));
	}

	@Test
	public void longPressTogglesTheKLineCrosshair() {
		fling();
		TestServer.idleUntil(() -> chart.kView.getStartIndex() > 0);
		longPress();
		// The first long press turns the crosshair on (touch mode 3) and disables flipping so
		// drags move the crosshair; the second turns both back.
		assertEquals(3, KView.touchMode);
		assertFalse(MViewFlipper.isFlipEnabled());
		chart.kView.draw(canvas);
		longPress();
		assertEquals(0, KView.touchMode);
		assertTrue(MViewFlipper.isFlipEnabled());
	}
}
