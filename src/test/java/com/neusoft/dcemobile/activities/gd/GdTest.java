/*
 * Tests of the 更多 page opened from the home menu. They cover the page's rows, the mobile traffic
 * counter and clearing it, the two map rows, the update check, the about and Weibo pages, and
 * returning from the guide pages. setUp takes the server's config update object once per test, and
 * checkUpdate edits it and restores it in a finally block. tearDown closes any dialog that
 * DialogUtils still holds, so it does not leak into the next test.
 */
package com.neusoft.dcemobile.activities.gd;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.bourseinfo.MMapActivity;
import com.neusoft.dcemobile.activities.commons.HelloActivity;
import com.neusoft.dcemobile.activities.commons.HomeMenuActivity;
import com.neusoft.dcemobile.views.DialogUtils;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GdTest {

	/**
	 * This is the same JSON object that the test server answers update checks from. Changes made
	 * to it here are what the app sees.
	 */
	JSONObject update;

	@Before
	public void setUp() throws Exception {
		update = TestServer.start().data("config").getJSONObject("update");
	}

	/** 关闭留下的对话框（DialogUtils 静态保存），以免影响后面的测试 */
	@After
	public void tearDown() {
		DialogUtils.dismiss();
	}

	/** 首页的“更多”按钮（首页随后暂停，停止滚动条的定时器） */
	static GdActivity more() {
		ActivityController<HomeMenuActivity> home = Robolectric.buildActivity(HomeMenuActivity.class).setup();
		Screens.touch(home.get().findViewById(R.id.home_gd_btn));
		// Screens.next returns the GdActivity that the home button started.
		GdActivity more = Screens.next(home.get());
		home.pause();
		return more;
	}

	static String text(View view) {
		// The cast throws ClassCastException if the id belongs to a view that is not a TextView.
		return ((TextView) view).getText().toString();
	}

	@Test
	public void morePageRowsAndTraffic() {
		// 视频播放用掉的移动流量 2048KB
		RuntimeEnvironment.getApplication().getSharedPreferences("DCEVideoConnectStatus", Context.MODE_PRIVATE).edit()
				.putLong("videoMobileTraffic", 2048L).commit();
		GdActivity more = more();
		TextView traffic = more.findViewById(R.id.gd_ll_txt);
		// The traffic text is filled asynchronously, so the test waits for it before listing the
		// page's texts.
		TestServer.idleUntil(() -> traffic.length() > 0);
		// subList(2, 12) compares the ten texts at positions 2 to 11 of the page, in order,
		// including the row labels and the counter.
		assertEquals(Arrays.asList("更多", "官方微博", "会员单位", "交割仓库查询", "关于我们", "欢迎页面", "检查更新", "流量统计：", "2.10 MB", "清零"),
				Screens.texts(more).subList(2, 12));
		more.findViewById(R.id.gd_ll_clear).performClick();
		// Clearing first asks for confirmation. The counter reads 0.00B only after ok is pressed.
		assertEquals("确定要将流量统计清零吗？", Screens.message());
		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertEquals("0.00B", traffic.getText().toString());
		// 会员单位、交割仓库：地图画面 type 0、1
		int[] rows = { R.id.gd_hydw_reyout, R.id.gd_jgck_reyout };
		// The row's index in rows is the type extra that MMapActivity receives, passed as a
		// string: "0" and "1".
		for (int type = 0; type < 2; type++) {
			more.findViewById(rows[type]).performClick();
			Intent map = shadowOf(more).getNextStartedActivity();
			assertEquals(MMapActivity.class.getName(), map.getComponent().getClassName());
			assertEquals(String.valueOf(type), map.getStringExtra("type"));
		}
	}

	@Test
	public void checkUpdate() throws Exception {
		GdActivity more = more();
		// The original values are saved so the finally block can restore the shared config for
		// other tests.
		String version = update.getString("version"), url = update.getString("downloadUrl");
		try {
			// 服务端版本与当前版本（1.0）相同
			update.put("version", "1.0");
			more.findViewById(R.id.gd_sj_lyout).performClick();
			// The update check is a server call, so the test waits for the dialog before reading
			// its message.
			TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
			assertEquals("当前已是最新版本", Screens.message());
			// 有新版本：用浏览器打开下载地址
			update.put("version", "2.0").put("downloadUrl", "http://127.0.0.1:8081/DCEMobile.apk");
			more.findViewById(R.id.gd_sj_lyout).performClick();
			// peekNextStartedActivity leaves the intent in place, so getNextStartedActivity can
			// still take it on the next line.
			TestServer.idleUntil(() -> shadowOf(more).peekNextStartedActivity() != null);
			Intent browser = shadowOf(more).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals("http://127.0.0.1:8081/DCEMobile.apk", browser.getDataString());
		} finally {
			// Both fields are restored even if an assertion above fails.
			update.put("version", version).put("downloadUrl", url);
		}
	}

	@Test
	public void aboutUsAndWeibo() {
		GdActivity more = more();
		more.findViewById(R.id.gd_about_lyout).performClick();
		GdGywmActivity about = Screens.next(more);
		assertEquals("关于我们", text(about.findViewById(R.id.ititleTxt)));
		// The gywm_gw_btn button on the about page opens GdWeiboActivity, which loads the Weibo
		// address in its WebView.
		about.findViewById(R.id.gywm_gw_btn).performClick();
		GdWeiboActivity weibo = Screens.next(about);
		assertEquals("官方微博", text(weibo.findViewById(R.id.ititleTxt)));
		assertEquals("http://m.weibo.cn/u/0000000000", shadowOf((WebView) weibo.findViewById(R.id.gd_weibo_webview)).getLastLoadedUrl());
		weibo.findViewById(R.id.ititleBackBtn).performClick();
		// The back button in the title bar finishes the Weibo page.
		assertTrue(weibo.isFinishing());
		more.findViewById(R.id.gd_weibo_louyt).performClick();
		// The 官方微博 row on the 更多 page starts the same activity.
		assertEquals(GdWeiboActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void guidePagesReturn() {
		GdActivity more = more();
		more.findViewById(R.id.gd_hyym_lyout).performClick();
		HelloActivity hello = Screens.next(more);
		ViewPager pages = hello.findViewById(R.id.viewflow);
		// The test jumps straight to the last guide page without animation. The idle then lets the
		// pager lay out its child views.
		pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
		shadowOf(getMainLooper()).idle();
		for (int i = 0; i < pages.getChildCount(); i++) {
			// Every child with a click listener is clicked. The guide page then finishes without
			// starting another activity, so the user returns to the 更多 page.
			if (pages.getChildAt(i).hasOnClickListeners()) {
				pages.getChildAt(i).performClick();
			}
		}
		assertTrue(hello.isFinishing());
		assertNull(shadowOf(hello).getNextStartedActivity());
	}
}
