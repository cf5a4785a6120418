/*
 * Tests the investor-education page reached from the home menu and its more-list screen. It covers
 * the five sections and their texts, the bottom menu, and paging with pull-to-refresh and
 * load-more. It also covers opening an article from the more list and the empty-data case.
 * openEducation is shared with EducationDetailTest. Tests change the education JSON the test
 * server answers from. restoreData puts the items array back and clears the static fan-menu flag
 * so each test starts from the same state.
 */
package com.neusoft.dcemobile.activities.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.activities.gd.GdActivity;
import com.neusoft.dcemobile.uitls.AnimationHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EducationTest {

	JSONObject data;
	JSONArray items;

	@Before
	public void setUp() throws Exception {
		// data is the education JSON the server answers from. items keeps the original array so
		// tests can swap in their own and have it restored afterwards.
		data = TestServer.start().data("education");
		items = data.getJSONArray("items");
	}

	@After
	public void restoreData() throws Exception {
		data.put("items", items);
		// AnimationHelper.isMenuOpen is static, so a fan menu opened in one test would otherwise
		// still count as open in the next.
		AnimationHelper.isMenuOpen = false;
	}

	/** 首页菜单 → 投资者教育：打开画面并等三个列表加载完 */
	static EducationActivityGroup openEducation() {
		HomeMenuActivity home = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
		Screens.touch(home.findViewById(R.id.home_tzzjy_btn));
		EducationActivityGroup group = Screens.next(home);
		// The group shows its progress bar until its list requests are done, so callers can read
		// all lists once it hides.
		TestServer.idleUntil(() -> group.progressBar.getVisibility() != View.VISIBLE);
		return group;
	}

	@Test
	public void homeShowsVideosSchoolDataGuidesLawsAndContacts() {
		EducationActivityGroup group = openEducation();
		// Sections appear in order: videos, school data, guides, laws, contacts. Each law row also
		// carries a bracketed date.
		assertEquals("[视频专区, 期货入门：什么是期货, 豆粕期权交易指南, 套期保值实务, 期刊杂志, 投资者学堂第一期, 投资者学堂第二期, 投资者学堂特刊,"
				+ " 市场导读, 开户与交易流程, 集中交割流程, 期转现交割流程, 滚动交割流程, 期货法规, 期货交易管理条例, [20260801],"
				+ " 大连商品交易所交易规则, [20260615], 业务联系, 交易部, 结算部]",
				Screens.texts(group.findViewById(R.id.educationScroll)).toString());
		group.findViewById(R.id.composer_buttons_show_hide_button).performClick();
		group.findViewById(R.id.bottom_sector_gd_btn).performClick();
		assertEquals(GdActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
		group.findViewById(R.id.bottom_menu_sy_btn).performClick();
		assertEquals(HomeMenuActivity.class.getName(), shadowOf(group).getNextStartedActivity().getComponent().getClassName());
		// Going home also finishes the education group, unlike opening 更多.
		assertTrue(group.isFinishing());
	}

	@Test
	public void moreListPagesRefreshesAndLoadsMore() throws Exception {
		JSONArray many = new JSONArray();
		for (int i = 1; i <= 22; i++) {
			// Each copy re-parses item 0's JSON, so changing iid and title never touches the
			// original item that restoreData puts back. The loop yields 22 rows titled 视频1 to
			// 视频22.
			many.put(new JSONObject(items.getJSONObject(0).toString()).put("iid", "39" + i).put("title", "视频" + i));
		}
		data.put("items", many);
		EducationActivityGroup group = openEducation();
		group.findViewById(R.id.moreMovies).performClick();
		EducationMoreListActivity more = Screens.next(group);
		TestServer.idleUntil(() -> more.adapter != null);
		assertTrue(Screens.texts(more.listView).toString(), Screens.texts(more.listView).contains("视频1"));
		// 22 items are served but the first page holds 20, leaving 2 for load-more.
		assertEquals(20, more.items.size());

		// Index 0 gets a new title before the pull, so finding 新视频 afterwards proves the refresh
		// fetched again.
		many.put(0, new JSONObject(items.getJSONObject(0).toString()).put("title", "新视频"));
		pull(more.listView);
		TestServer.idleUntil(() -> !more.loading);
		assertTrue(Screens.texts(more.listView).toString(), Screens.texts(more.listView).contains("新视频"));

		more.listView.setSelection(more.listView.getCount() - 1);
		shadowOf(more.getMainLooper()).idle();
		// Selecting the last row and then handing the list's own scroll listener SCROLL_STATE_IDLE
		// triggers the request for the next page.
		shadowOf(more.listView).getOnScrollListener().onScrollStateChanged(more.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestServer.idleUntil(() -> !more.loading);
		// Worked value: 20 rows from the first page plus the remaining 2 gives 22, and the footer
		// then reports that everything is loaded.
		assertEquals(22, more.items.size());
		assertEquals("已加载全部数据", more.footerMoreTxt.getText().toString());
	}

	@Test
	public void moreLawsOpenTheTappedArticle() {
		EducationActivityGroup group = openEducation();
		group.findViewById(R.id.moreFutherLaws).performClick();
		EducationMoreListActivity more = Screens.next(group);
		TestServer.idleUntil(() -> more.adapter != null);
		// Position 2 in the more list opens the trading-rules article.
		more.listView.performItemClick(null, 2, 2);
		EducationDetailActivity article = Screens.next(more);
		assertEquals("大连商品交易所交易规则", article.getIntent().getStringExtra("title"));
		TestServer.idleUntil(() -> article.progressBar.getVisibility() != View.VISIBLE);
		assertEquals("20260615", article.timeAndFromTxt.getText().toString());
	}

	@Test
	public void emptyListsShowNothingAndHideTheProgress() throws Exception {
		data.put("items", new JSONArray());
		EducationActivityGroup group = openEducation();
		assertEquals(0, group.movieList.getAdapter().getCount());
		assertEquals(0, group.lawsList.getAdapter().getCount());
		group.findViewById(R.id.moreFutherLaws).performClick();
		EducationMoreListActivity more = Screens.next(group);
		TestServer.idleUntil(() -> more.progressBar.getVisibility() != View.VISIBLE);
		// With no items the more list never creates an adapter. It still hides the progress bar
		// and shows the all-loaded footer.
		assertNull(more.adapter);
		assertEquals("已加载全部数据", more.footerMoreTxt.getText().toString());
	}

	/** 下拉列表直到松开刷新 */
	static void pull(View list) {
		long now = SystemClock.uptimeMillis();
		// Down at y 10, a move to y 600, then up at y 600, all within 200 ms. That is a 590 px
		// downward drag, meant to release into a refresh.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 10, 600, 0));
	}
}
