/*
 * Drives the latest-news screen under Robolectric against TestServer, whose news items array the
 * tests edit so that later server answers change. setUp keeps that array and its length so
 * tearDown can undo the edits. drag, loadNextPage and nextPageAfterAFailure are also used by the
 * month report and notice tests, which pass in their own opener and accessors.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;

import java.time.Duration;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 最新动态：列表、点开详情、下拉刷新、滚到底加载下一页。 */
@RunWith(RobolectricTestRunner.class)
public class LatestNewsTest {

	/**
	 * Edits made through it show up in later answers, which is why tearDown restores it.
	 */
	private JSONArray news;

	/**
	 * Item count at setup; anything at or past this index was appended by a test.
	 */
	private int length;

	@Before
	public void setUp() throws Exception {
		news = TestServer.start().data("news").getJSONArray("items");
		length = news.length();
	}

	@After
	public void tearDown() throws Exception {
		// Undoes the title change from the pull-refresh test, then removes appended items one at a
		// time at index length, since each remove shifts the next item into that slot.
		news.getJSONObject(0).put("title", "大商所发布豆粕期权合约规则");
		while (news.length() > length) {
			news.remove(length);
		}
	}

	private LastDynamicActivity open() {
		BourseInfoActivityGroup group = BourseInfoTest.open();
		LastDynamicActivity news = (LastDynamicActivity) group.getLocalActivityManager().getActivity("lastInfo");
		// A non-null adapter means the first page reply has been handled.
		TestServer.idleUntil(() -> news.adapter != null);
		return news;
	}

	/**
	 * Synthesizes a drag at x = 10: DOWN at fromY, ten MOVE events 10 ms apart at evenly spaced y,
	 * and UP at 200 ms. For fromY 5 and toY 400, the first move lands at 5 + 395 * 1 / 10 = 44.5.
	 */
	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10, fromY + (toY - fromY) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 10, toY, 0));
	}

	/** 滚到列表底部再上拉，加载下一页 */
	static void loadNextPage(ListView list, int items) {
		// Selecting past the last item scrolls the list to its end, and the 100 ms idle lets it
		// settle before the 100 px upward drag near the bottom edge.
		list.setSelection(items + 1);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		drag(list, list.getHeight() - 10, list.getHeight() - 110);
	}

	/**
	 * 栏目 cid 再添 20 条和一条没有标题的（它所在的第二页替身应答失败）后打开列表画面：上拉加载第二页失败时有提示；
	 * 补上标题再上拉，加载的仍是第二页，共 total 条
	 */
	static <T extends Activity> void nextPageAfterAFailure(String cid, int total, Supplier<T> open,
			Function<T, ListView> list, Function<T, List<?>> items) throws Exception {
		JSONArray news = TestServer.start().data("news").getJSONArray("items");
		int length = news.length();
		try {
			for (int i = 0; i < 20; i++) {
				// Twenty titled items get ids 80 to 819 in the given channel.
				news.put(new JSONObject().put("id", "8" + i).put("cid", cid).put("type", "10").put("title", "条目" + i).put("date", "202609"));
			}
			JSONObject last = new JSONObject().put("id", "899").put("cid", cid).put("type", "10");
			news.put(last);
			T page = open.get();
			loadNextPage(list.apply(page), items.apply(page).size());
			// The first pull must fail and show the request_fail toast.
			TestServer.idleUntil(() -> page.getString(R.string.request_fail).equals(Screens.toast()));
			last.put("title", "条目20");
			// The list reaches total only if this second pull asks again for the page that failed
			// rather than skipping it.
			loadNextPage(list.apply(page), items.apply(page).size());
			TestServer.idleUntil(() -> items.apply(page).size() == total);
		} finally {
			// Runs even when an assertion fails, so later tests see the original items.
			while (news.length() > length) {
				news.remove(length);
			}
		}
	}

	@Test
	public void picturesComeFromTheServerAndATapOpensTheDetail() {
		LastDynamicActivity news = open();
		// Row 1 has a picture fetched from the server, which shows as a bitmap created from a
		// stream; row 2 falls back to default_img.
		ImageView picture = news.listView.getChildAt(1).findViewById(R.id.lastNewsPic);
		TestServer.idleUntil(() -> shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromStream() != null);
		ImageView none = news.listView.getChildAt(2).findViewById(R.id.lastNewsPic);
		assertEquals(R.drawable.default_img, shadowOf(none.getDrawable()).getCreatedFromResId());
		news.listView.performItemClick(news.listView.getChildAt(1), 1, 0);
		BourseInfoDetailActivity detail = Screens.next(news);
		TestServer.idleUntil(() -> detail.progressBar.getVisibility() != View.VISIBLE);
		assertTrue(Screens.texts(detail).containsAll(java.util.List.of("交易所信息",
				"大商所发布豆粕期权合约规则", "豆粕期权合约及业务规则", "20261201大连商品交易所")));
	}

	@Test
	public void failedRequestLeavesAnEmptyList() throws Exception {
		news.put(new JSONObject().put("id", "99").put("cid", "101").put("type", "10")); // 没有标题：替身应答失败
		LastDynamicActivity page = open();
		// After the failure the progress layout is hidden and no item is listed.
		assertEquals(View.INVISIBLE, page.progressLayout.getVisibility());
		assertEquals(0, page.items.size());
	}

	@Test
	public void pullRefreshesAndTheEndLoadsTheNextPage() throws Exception {
		for (int i = 0; i < 20; i++) {
			news.put(new JSONObject().put("id", "9" + i).put("cid", "101").put("type", "10").put("title", "动态" + i).put("date", "20261101"));
		}
		LastDynamicActivity page = open();
		// The twenty added items fill the first page exactly.
		assertEquals(20, page.items.size());
		news.getJSONObject(0).put("title", "大商所发布豆粕期权合约规则（修订）");
		// A downward drag from near the top edge triggers the pull refresh, and the edited title
		// must appear afterwards.
		drag(page.listView, 5, 400);
		TestServer.idleUntil(() -> !page.isLoading);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(Screens.texts(page.listView).contains("大商所发布豆粕期权合约规则（修订）"));
		loadNextPage(page.listView, page.items.size());
		// After the second page the list holds 22 items, and the footer shows the already-loaded
		// text.
		TestServer.idleUntil(() -> page.items.size() == 22);
		assertEquals(page.getString(R.string.already_load_data), page.footerMoreText.getText().toString());
	}
}
