/*
 * Tests BourseInfoDetailActivity, opened with an item id and type "10" as extras, and tests
 * MyWebViewActivity, opened with a URL and a title. open waits until the detail's progress bar is
 * no longer visible, which marks the server reply as handled. A detail shows either HTML loaded
 * into its WebView with a base URL, or a page loaded by URL, depending on the item.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** 资讯详情（首页滚动条带 iid、type 打开）和网页画面。 */
@RunWith(RobolectricTestRunner.class)
public class InfoDetailTest {

	@Before
	public void setUp() {
		TestServer.start();
	}

	private static BourseInfoDetailActivity open(String iid) {
		Intent intent = new Intent().putExtra("iid", iid).putExtra("type", "10");
		BourseInfoDetailActivity detail = Robolectric.buildActivity(BourseInfoDetailActivity.class, intent).setup().get();
		// The progress bar stops being visible once the reply is handled, whatever it contained.
		TestServer.idleUntil(() -> detail.progressBar.getVisibility() != View.VISIBLE);
		return detail;
	}

	@Test
	public void showsTheBodyWithImagesFromTheServer() {
		BourseInfoDetailActivity detail = open("1001");
		assertTrue(Screens.texts(detail).containsAll(
				List.of("大商所发布豆粕期权合约规则", "豆粕期权合约及业务规则", "20261201大连商品交易所")));
		String html = shadowOf(detail.webView).getLastLoadDataWithBaseURL().data;
		// Image sources in the body point at the test server on port 8081, and the HTML begins
		// with a style that caps image width at 300px.
		assertTrue(html.contains("<p>豆粕期权合约规则全文。</p><img src=\"http://127.0.0.1:8081/cms/images/1001.png\"/>"));
		assertTrue(html.startsWith("<style>img{max-width:300px;}"));
	}

	@Test
	public void itemWithAUrlShowsTheWebPage() {
		BourseInfoDetailActivity detail = open("1004");
		assertEquals("http://127.0.0.1:8081/news/1004.html", shadowOf(detail.webView).getLastLoadedUrl());
		// For an item with a URL, the subtitle is hidden and the time line shows the server's
		// string with no source appended, unlike the first test.
		assertEquals(View.GONE, detail.subTitleText.getVisibility());
		assertEquals("20261125", detail.timeFromText.getText().toString());
	}

	@Test
	public void unknownItemShowsNothing() {
		// An id the server does not know leaves the title empty and loads no HTML at all.
		BourseInfoDetailActivity detail = open("9999");
		assertEquals("", detail.infoTitleText.getText().toString());
		assertEquals(null, shadowOf(detail.webView).getLastLoadDataWithBaseURL());
	}

	@Test
	public void webPageButtons() {
		Intent intent = new Intent().putExtra("url", "http://127.0.0.1:8081/member/0101.html").putExtra("title", "会员单位网站");
		MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
		assertEquals("会员单位网站", ((android.widget.TextView) web.findViewById(R.id.titleTxt)).getText().toString());
		ShadowWebView page = shadowOf(web.webView);
		assertEquals("http://127.0.0.1:8081/member/0101.html", page.getLastLoadedUrl());
		// Makes the WebView report a page to go back to, so that the goBack button calls goBack
		// exactly once.
		page.setCanGoBack(true);
		web.findViewById(R.id.goBack).performClick();
		assertEquals(1, page.getGoBackInvocations());
		web.findViewById(R.id.reload).performClick();
		assertEquals(1, page.getReloadInvocations());
		// goOther hands the current URL to another app through an ACTION_VIEW intent.
		web.findViewById(R.id.goOther).performClick();
		Intent browser = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://127.0.0.1:8081/member/0101.html", browser.getDataString());
		// The back button finishes the screen instead of navigating the WebView.
		web.findViewById(R.id.back).performClick();
		assertTrue(web.isFinishing());
	}
}
