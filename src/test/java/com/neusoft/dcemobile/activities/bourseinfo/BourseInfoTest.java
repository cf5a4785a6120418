/*
 * Tests the exchange information group opened from the home menu. Its tabs run as child activities
 * of a LocalActivityManager, and the window of the current tab is placed into the container.
 * LatestNewsTest reuses open to reach the group.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.gd.GdActivity;
import com.neusoft.dcemobile.uitls.AnimationHelper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 交易所信息：从首页进入，左侧四个标签、头部和底部栏。 */
@RunWith(RobolectricTestRunner.class)
public class BourseInfoTest {

	@Before
	public void setUp() {
		TestServer.start();
	}

	/**
	 * Enters through a touch on the home menu button and follows the activity that touch starts.
	 */
	static BourseInfoActivityGroup open() {
		HomeMenuActivity home = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
		Screens.touch(home.findViewById(R.id.home_jysxx_btn));
		return Screens.next(home);
	}

	/**
	 * Waits until the tab's own window shows text. It then checks that this window is the
	 * container's first child, meaning the tab is the one on display, and returns the texts of the
	 * whole group, header and bottom bar included.
	 */
	static List<String> shown(BourseInfoActivityGroup group, String tab, String text) {
		View decor = group.getLocalActivityManager().getActivity(tab).getWindow().getDecorView();
		TestServer.idleUntil(() -> Screens.texts(decor).contains(text));
		ViewGroup container = group.findViewById(R.id.container);
		assertEquals(decor, container.getChildAt(0));
		return Screens.texts(group);
	}

	@Test
	public void tabsLoadIntoTheContainer() {
		BourseInfoActivityGroup group = open();
		List<String> texts = shown(group, "lastInfo", "大商所发布豆粕期权合约规则");
		assertTrue(texts.containsAll(List.of("交易所信息", "最新动态", "通知公告", "月报", "其他信息", "20261201",
				"大商所今日发布豆粕期权合约和相关业务规则。")));
		// Each radio button switches the container to its tab: button1 to notify, button2 to
		// dataMonth, and button0 back to lastInfo.
		group.findViewById(R.id.radio_button1).performClick();
		assertTrue(shown(group, "notify", "关于调整玉米期货交易保证金的通知").contains("玉米期货合约交易保证金调整为7%。"));
		group.findViewById(R.id.radio_button2).performClick();
		assertTrue(shown(group, "dataMonth", "大商所月度市场报告").contains("[202611]"));
		group.findViewById(R.id.radio_button0).performClick();
		shown(group, "lastInfo", "大商所举办期货服务产业论坛");
	}

	@Test
	public void sectorMenuOpensMore() {
		BourseInfoActivityGroup group = open();
		// isMenuOpen is static, so it is reset before the toggle to keep the assertion independent
		// of earlier tests.
		AnimationHelper.isMenuOpen = false;
		group.findViewById(R.id.composer_buttons_show_hide_button).performClick();
		assertTrue(AnimationHelper.isMenuOpen);
		// The sector button closes the menu, finishes the group and starts GdActivity.
		group.findViewById(R.id.bottom_sector_gd_btn).performClick();
		assertFalse(AnimationHelper.isMenuOpen);
		assertTrue(group.isFinishing());
		assertEquals(GdActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void bottomBarGoesHome() {
		BourseInfoActivityGroup group = open();
		group.findViewById(R.id.bottom_menu_sy_btn).performClick();
		assertTrue(group.isFinishing());
		assertEquals(HomeMenuActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
	}
}
