/*
 * Covers MMapActivity in both of its lists. Member units are reached from the exchange info map
 * button or the type extra "0", and warehouses from the transactionWarehouse button or from
 * GdActivity. Tests pick an item from the grouped list or the search results, then tap the map
 * centre to raise the popup for the marker the map moved to, and click the popup to check the
 * detail intent. Search is covered too: an empty query gives a toast, matches replace the grouped
 * list with resultList, and cancel brings it back. settle follows every step that loads data or
 * moves the panel, and popupView and mapView are read as static fields of MMapActivity.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.gd.GdActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 会员单位和交割仓库地图：分组列表、标注、气泡、搜索。 */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

	@Before
	public void setUp() {
		TestServer.start();
	}

	/**
	 * Starts the map with the given type extra and settles it. The tests pass "0", which shows the
	 * member unit groups until the warehouse button is pressed.
	 */
	private static MMapActivity open(String type) {
		MMapActivity map = Robolectric.buildActivity(MMapActivity.class, new Intent().putExtra("type", type)).setup().get();
		settle(map);
		return map;
	}

	/** 等服务端应答和面板动画结束（面板回调解除 busy） */
	private static void settle(MMapActivity map) {
		// Both conditions are needed. The progress bar hides once the reply is handled, but busy
		// stays set until the panel's animation callback, and the extra 100 ms lets the remaining
		// posted work run.
		TestServer.idleUntil(() -> map.progressBar.getVisibility() != View.VISIBLE && !map.busy);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/**
	 * Sends a down and then an up at the same point, with the up stamped 50 ms after the down, so
	 * the pair forms one short tap with no movement.
	 */
	private static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	@Test
	public void memberUnitsFromTheExchangeInfoMapButton() {
		BourseInfoActivityGroup group = BourseInfoTest.open();
		group.findViewById(R.id.rightBt).performClick();
		MMapActivity map = Screens.next(group);
		settle(map);
		assertEquals("大连商品交易所", map.poiTitle.getText().toString());
		// On arrival the popup already shows the exchange's marker and the list panel is open.
		assertEquals(View.VISIBLE, MMapActivity.popupView.getVisibility());
		assertTrue(map.slidingPanel.isOpen());
		map.expandListView.expandGroup(0);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(Screens.texts(map.expandListView).containsAll(List.of("辽宁", "大连良运期货有限公司", "上海")));
		// After group 0 is expanded, position 1 is its first child. Picking it closes the panel
		// and hides the popup while the map moves to that member.
		map.expandListView.performItemClick(map.expandListView.getChildAt(1), 1, 0);
		settle(map);
		assertFalse(map.slidingPanel.isOpen());
		assertEquals(View.GONE, MMapActivity.popupView.getVisibility());
		// The map is now centred on the picked member, so a tap just above the view centre lands
		// on its marker and brings the popup back with that title.
		tap(MMapActivity.mapView, MMapActivity.mapView.getWidth() / 2, MMapActivity.mapView.getHeight() / 2 - 2);
		assertEquals(View.VISIBLE, MMapActivity.popupView.getVisibility());
		assertEquals("大连良运期货有限公司", map.poiTitle.getText().toString());
		MMapActivity.popupView.performClick();
		Intent detail = shadowOf(map).getNextStartedActivity();
		// The popup click starts MemberUnitDetailActivity with the member's id and titleId extras,
		// the same pair MapDetailTest opens the screen with.
		assertEquals(MemberUnitDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("0101", detail.getStringExtra("id"));
		assertEquals("11", detail.getStringExtra("titleId"));
	}

	@Test
	public void buttonsSwitchBetweenMemberUnitsAndWarehouses() {
		MMapActivity map = open("0");
		// Switching to warehouses reopens the panel with variety groups in place of the province
		// groups.
		map.findViewById(R.id.transactionWarehouse).performClick();
		settle(map);
		assertTrue(map.slidingPanel.isOpen());
		List<String> texts = Screens.texts(map.expandListView);
		assertTrue(texts.containsAll(List.of("豆粕", "玉米")));
		assertFalse(texts.contains("辽宁"));
	}

	@Test
	public void searchShowsMatchesAndATapMarksOne() {
		GdActivity more = Robolectric.buildActivity(GdActivity.class).setup().get();
		more.findViewById(R.id.gd_jgck_reyout).performClick();
		MMapActivity map = Screens.next(more);
		settle(map);
		// Coming from GdActivity, the search box carries the warehouse name hint.
		assertEquals(map.getString(R.string.please_input_warehouse_name), ((EditText) map.findViewById(R.id.inputWarehouse)).getHint().toString());
		((EditText) map.findViewById(R.id.inputWarehouse)).setText("仓库");
		map.findViewById(R.id.mapSearch).performClick();
		// resultList turns visible when the matches arrive, and settle then waits for the panel to
		// finish.
		TestServer.idleUntil(() -> map.resultList.getVisibility() == View.VISIBLE);
		settle(map);
		assertEquals(List.of("大连北良港务仓库", "锦州港玉米仓库"), Screens.texts(map.resultList));
		assertEquals(View.GONE, map.expandListView.getVisibility());
		// Position 1 is the second match, and the map centres on it before the tap below.
		map.resultList.performItemClick(map.resultList.getChildAt(1), 1, 1);
		settle(map);
		// 地图以选中的仓库为中心：点地图正中的标注弹出它的气泡
		MMapActivity.popupView.setVisibility(View.GONE);
		tap(MMapActivity.mapView, MMapActivity.mapView.getWidth() / 2, MMapActivity.mapView.getHeight() / 2 - 2);
		assertEquals(View.VISIBLE, MMapActivity.popupView.getVisibility());
		assertEquals("锦州港玉米仓库", map.poiTitle.getText().toString());
		MMapActivity.popupView.performClick();
		Intent detail = shadowOf(map).getNextStartedActivity();
		assertEquals(MapDetailActivity.class.getName(), detail.getComponent().getClassName());
		// A warehouse opens MapDetailActivity rather than the member screen, here with titleId
		// "c".
		assertEquals("c", detail.getStringExtra("titleId"));
	}

	@Test
	public void emptySearchShowsAToastAndCancelClears() {
		MMapActivity map = open("0");
		// With the input still empty, the search button only shows the noempty toast.
		map.findViewById(R.id.mapSearch).performClick();
		assertEquals(map.getString(R.string.noempty), ShadowToast.getTextOfLatestToast());
		((EditText) map.findViewById(R.id.inputWarehouse)).setText("上海");
		map.findViewById(R.id.mapSearch).performClick();
		TestServer.idleUntil(() -> map.resultList.getVisibility() == View.VISIBLE);
		settle(map);
		assertEquals(List.of("上海东亚期货有限公司"), Screens.texts(map.resultList));
		// The cancle button clears the input, hides resultList and shows the grouped list again.
		map.findViewById(R.id.cancle).performClick();
		settle(map);
		assertEquals("", ((EditText) map.findViewById(R.id.inputWarehouse)).getText().toString());
		assertEquals(View.GONE, map.resultList.getVisibility());
		assertEquals(View.VISIBLE, map.expandListView.getVisibility());
	}
}
