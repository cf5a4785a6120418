/*
 * Checks the notices tab, reached through radio_button1. It covers the failed-next-page retry for
 * channel 102, which expects 22 items, and switching to the activity-notice channel before opening
 * a detail.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 通知公告：业务通知、活动通知两个按钮切换栏目，点开详情。 */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

	@Before
	public void setUp() {
		TestServer.start();
	}

	private static NotifyActivity open() {
		BourseInfoActivityGroup group = BourseInfoTest.open();
		group.findViewById(R.id.radio_button1).performClick();
		NotifyActivity notices = (NotifyActivity) group.getLocalActivityManager().getActivity("notify");
		// Waits for both the adapter and the end of loading, so the first channel's rows are in
		// place.
		TestServer.idleUntil(() -> notices.adapter != null && !notices.loading);
		return notices;
	}

	@Test
	public void aFailedNextPageIsAskedForAgain() throws Exception {
		LatestNewsTest.nextPageAfterAFailure("102", 22, NoticesTest::open, notices -> notices.listView, notices -> notices.items);
	}

	@Test
	public void buttonsSwitchTheChannelAndATapOpensTheDetail() {
		NotifyActivity notices = open();
		notices.findViewById(R.id.actionNotifyBt).performClick();
		TestServer.idleUntil(() -> !notices.loading);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		List<String> texts = Screens.texts(notices.listView);
		assertTrue(texts.containsAll(List.of("豆粕期权行权业务提示", "请投资者关注行权时间。", "20261120")));
		// After the switch, the business notice title from the first channel must be gone.
		assertTrue(!texts.contains("关于调整玉米期货交易保证金的通知"));
		notices.listView.performItemClick(notices.listView.getChildAt(1), 1, 0);
		BourseInfoDetailActivity detail = Screens.next(notices);
		TestServer.idleUntil(() -> detail.progressBar.getVisibility() != View.VISIBLE);
		assertEquals("豆粕期权行权业务提示", detail.infoTitleText.getText().toString());
		// The detail body reaches the WebView through loadDataWithBaseURL, so its data is checked
		// there.
		assertTrue(shadowOf(detail.webView).getLastLoadDataWithBaseURL().data.contains("行权申请时间为到期日15:30前。"));
	}
}
