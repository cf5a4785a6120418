/*
 * Drives the two map detail screens, member unit and warehouse, with Robolectric against
 * TestServer. Each test opens an activity with an id and a titleId extra and waits for its name
 * field to fill. It then checks the shown rows, the phone panel and the dial intent its numbers
 * fire, and the link that opens MyWebViewActivity. Panel state is only read after idle has
 * advanced the main looper, so open and close animations have run.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 会员单位详情、交割仓库详情：电话面板、拨号、网站。 */
@RunWith(RobolectricTestRunner.class)
public class MapDetailTest {

	@Before
	public void setUp() {
		// Every test starts TestServer first, because each detail screen loads its rows from it
		// before anything can be asserted.
		TestServer.start();
	}

	/**
	 * Builds the activity with both extras and holds until its name TextView has text, so callers
	 * can read loaded rows at once. MapDetailActivity shows its name in companyName, and any other
	 * type, here MemberUnitDetailActivity, shows it in memberName.
	 */
	private static <T extends Activity> T open(Class<T> type, String id, String titleId) {
		Intent intent = new Intent().putExtra("id", id).putExtra("titleId", titleId);
		T detail = Robolectric.buildActivity(type, intent).setup().get();
		int name = type == MapDetailActivity.class ? R.id.companyName : R.id.memberName;
		TestServer.idleUntil(() -> ((TextView) detail.findViewById(name)).getText().length() > 0);
		return detail;
	}

	/**
	 * Advances the main looper clock by 100 ms. The tests call it after each click that opens or
	 * closes the sliding panel, before asserting isOpen.
	 */
	private static void idle() {
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@Test
	public void memberUnitDetailCallsANumber() {
		MemberUnitDetailActivity unit = open(MemberUnitDetailActivity.class, "0101", "11");
		// The telephone row shows both numbers joined by a comma, and the site row ends in ">>".
		// The panel later lists each number on its own, and the web view gets the link without
		// that suffix.
		assertTrue(Screens.texts(unit).containsAll(List.of("0101", "大连良运期货有限公司",
				"大连市中山区人民路1号", "0411-11110000,0411-11112222", "http://127.0.0.1:8081/member/0101.html>>")));
		unit.telephoneText.performClick();
		idle();
		assertTrue(unit.slidingPanel.isOpen());
		LinearLayout numbers = unit.callingLayout;
		assertEquals(List.of("0411-11110000", "0411-11112222"), Screens.texts(numbers));
		// Clicking the second child must dial the second number, which shows that each child is
		// bound to its own number.
		numbers.getChildAt(1).performClick();
		Intent call = shadowOf(unit).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0411-11112222", call.getDataString());
		// The panel closes after the call intent fires, and this idle lets that close run before
		// isOpen is read.
		idle();
		assertFalse(unit.slidingPanel.isOpen());
		unit.urlLinkText.performClick();
		MyWebViewActivity web = Screens.next(unit);
		assertEquals("http://127.0.0.1:8081/member/0101.html", shadowOf(web.webView).getLastLoadedUrl());
		assertTrue(Screens.texts(web).contains("会员单位网站"));
	}

	@Test
	public void phonePanelClosesOnCancelOrATapOutside() {
		MemberUnitDetailActivity unit = open(MemberUnitDetailActivity.class, "0301", "31");
		unit.telephoneText.performClick();
		idle();
		// The cancel view's id is spelled cancleCalling in the layout, and clicking it is the
		// first way to close the panel.
		unit.findViewById(R.id.cancleCalling).performClick();
		idle();
		assertFalse(unit.slidingPanel.isOpen());
		unit.telephoneText.performClick();
		idle();
		// A touch on frameLayout, outside the panel, is the second way to close it, and the
		// calling flag must also end false.
		Screens.touch(unit.findViewById(R.id.frameLayout));
		idle();
		assertFalse(unit.slidingPanel.isOpen());
		assertFalse(unit.calling);
	}

	@Test
	public void memberWithoutPhoneOrSiteHidesThem() {
		MemberUnitDetailActivity unit = open(MemberUnitDetailActivity.class, "0102", "11");
		// Member 0102 has neither phone nor site. The phone text stays in the layout as INVISIBLE,
		// while the whole link layout is GONE.
		assertEquals(View.INVISIBLE, unit.telephoneText.getVisibility());
		assertEquals(View.GONE, unit.urlLinkLayout.getVisibility());
	}

	@Test
	public void warehouseDetailShowsItsRows() {
		MapDetailActivity warehouse = open(MapDetailActivity.class, "2001", "m");
		assertTrue(Screens.texts(warehouse).containsAll(List.of("大连北良港务仓库", "王强",
				"0411-22220000", "http://127.0.0.1:8081/warehouse/2001.html>>")));
		// The detail rows come after the name, so one more idle runs before detailList is read.
		// detailList holds label and value pairs in order.
		idle();
		assertEquals(List.of("交割品种", "豆粕", "库容（吨）", "50000"), Screens.texts(warehouse.detailList));
		warehouse.telephoneText.performClick();
		idle();
		// This warehouse has a single number, so child 0 of callingLayout is the one to dial.
		warehouse.callingLayout.getChildAt(0).performClick();
		assertEquals("tel:0411-22220000", shadowOf(warehouse).getNextStartedActivity().getDataString());
		warehouse.urlLinkText.performClick();
		MyWebViewActivity web = Screens.next(warehouse);
		assertEquals("http://127.0.0.1:8081/warehouse/2001.html", shadowOf(web.webView).getLastLoadedUrl());
		assertTrue(Screens.texts(web).contains("交割仓库网站"));
	}
}
