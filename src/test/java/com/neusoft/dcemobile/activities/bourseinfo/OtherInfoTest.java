/*
 * Checks OtherInfoActivity, with three varieties placed in CacheStore under key "0" before the
 * group is opened, so the tabs come from them. setUp saves whatever was cached there, puts the
 * list in, opens the "otherInfo" child through radio_button3 and waits for the first load.
 * tearDown puts the saved value back for other tests. loaded waits for loading to end, idles 100
 * ms and returns every text on the screen, and tab clicks a child of scrollLayout by index.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.model.Variety;
import com.neusoft.dcemobile.uitls.CacheStore;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 其他信息：启动时缓存的品种（CacheStore "0"）做横向标签，每个品种一张列表。 */
@RunWith(RobolectricTestRunner.class)
public class OtherInfoTest {

	private OtherInfoActivity other;

	private Object cached;

	@Before
	public void setUp() {
		TestServer.start();
		// Keeps the earlier cache value, which may be null, so tearDown can restore it.
		cached = CacheStore.cache.get("0");
		ArrayList<Variety> varieties = new ArrayList<Variety>();
		for (String[] v : new String[][] { { "a", "豆一" }, { "m", "豆粕" }, { "y", "豆油" } }) {
			Variety variety = new Variety();
			variety.setVarietyId(v[0]);
			variety.setName(v[1]);
			varieties.add(variety);
		}
		// Stored before the group opens, so the activity finds these three varieties when it
		// starts.
		CacheStore.cache.put("0", varieties);
		BourseInfoActivityGroup group = BourseInfoTest.open();
		group.findViewById(R.id.radio_button3).performClick();
		other = (OtherInfoActivity) group.getLocalActivityManager().getActivity("otherInfo");
		loaded();
	}

	@After
	@SuppressWarnings("unchecked")
	public void tearDown() {
		// Restores the value saved in setUp, even when it was null.
		CacheStore.cache.put("0", cached);
	}

	private List<String> loaded() {
		TestServer.idleUntil(() -> !other.loading);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		return Screens.texts(other);
	}

	private void tab(int index) {
		((ViewGroup) other.findViewById(R.id.scrollLayout)).getChildAt(index).performClick();
	}

	@Test
	public void tabsListEachVarietysItems() {
		// Without a tab click the first variety is selected, and its item and bracketed date are
		// listed next to all three tab names.
		assertTrue(loaded().containsAll(List.of("豆一", "豆粕", "豆油", "黄大豆1号期货合约修订", "[20261102]")));
		// Index 1 is the second variety, 豆粕, whose list replaces the first one's.
		tab(1);
		List<String> texts = loaded();
		assertTrue(texts.contains("豆粕期货交割质量标准"));
		assertTrue(!texts.contains("黄大豆1号期货合约修订"));
		other.listView.performItemClick(other.listView.getChildAt(1), 1, 0);
		BourseInfoDetailActivity detail = Screens.next(other);
		TestServer.idleUntil(() -> detail.progressBar.getVisibility() != View.VISIBLE);
		assertEquals("豆粕期货交割质量标准", detail.infoTitleText.getText().toString());
	}

	@Test
	public void varietyWithoutItemsShowsAnEmptyList() {
		// Index 2 is 豆油, which has no items, so the list shows only the already_load_data text.
		tab(2);
		List<String> texts = loaded();
		assertTrue(!texts.contains("黄大豆1号期货合约修订"));
		assertTrue(texts.contains(other.getString(R.string.already_load_data)));
	}
}
