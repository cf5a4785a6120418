/*
 * Tests the detail screens reached from the investor-education page. It covers law and contact
 * articles, a guide's animated image, video details and playback, school-data pages, and the cases
 * with no description or no pages. Every test starts from the group that
 * EducationTest.openEducation returns with its lists loaded, and waits on the test server before
 * reading loaded views. Rows are opened either with performItemClick on the list or, for lists
 * whose rows carry their own click listener, through clickRow.
 */
package com.neusoft.dcemobile.activities.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ant.liao.GifView;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.bourseinfo.PDFActivity;
import com.neusoft.dcemobile.activities.bourseinfo.pdfutil.GalleryViewPager;
import com.neusoft.dcemobile.views.video.VideoViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EducationDetailTest {

	EducationActivityGroup group;

	@Before
	public void setUp() {
		TestServer.start();
		group = EducationTest.openEducation();
	}

	/**
	 * Reads a TextView's text by id. A missing id gives a NullPointerException and a view of
	 * another type a ClassCastException.
	 */
	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** 点一行（列表项上的点击监听） */
	static void clickRow(ListView list, int position) {
		// getChildAt counts only laid-out rows, so position must be a row on screen. The row's own
		// listener runs here, not the list's item listener. Idling then runs the work the click
		// posted to the main looper.
		list.getChildAt(position).performClick();
		shadowOf(list.getContext().getMainLooper()).idle();
	}

	@Test
	public void lawAndContactRowsOpenTheirArticles() {
		ListView laws = group.findViewById(R.id.futherLawsList);
		// Position 1 of the laws list is the trading-rules article. The detail screen fetches its
		// content and hides its progress bar when done.
		laws.performItemClick(null, 1, 1);
		EducationDetailActivity article = Screens.next(group);
		TestServer.idleUntil(() -> article.progressBar.getVisibility() != View.VISIBLE);
		assertEquals("期货法规-大连商品交易所交易规则", text(article, R.id.titleTxt));
		assertEquals("大连商品交易所交易规则", text(article, R.id.bourseInfoTitle));
		// The time field shows the article's eight-digit date as served.
		assertEquals("20260615", text(article, R.id.bourseTimeAndFrom));
		assertTrue(shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("第一章　总则"));

		// Contact rows respond to their own click listener, hence clickRow instead of
		// performItemClick.
		clickRow(group.findViewById(R.id.businessContactList), 0);
		EducationDetailActivity contact = Screens.next(group);
		TestServer.idleUntil(() -> contact.progressBar.getVisibility() != View.VISIBLE);
		assertEquals("业务联系-交易部", text(contact, R.id.titleTxt));
		assertTrue(shadowOf(contact.webView).getLastLoadDataWithBaseURL().data.contains("0411-00000001"));
	}

	@Test
	public void guideRowShowsItsGif() {
		clickRow(group.findViewById(R.id.inMarketGuideList), 2);
		GifActivity gif = Screens.next(group);
		assertEquals("市场导读-期转现交割流程", text(gif, R.id.titleTxt));
		GifView view = gif.findViewById(R.id.gif);
		// The GifView must already have a non-zero size, because createBitmap throws for zero
		// width or height. Drawing it into a bitmap lets the shadow description show which
		// drawable it renders.
		Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shown));
		assertTrue(shadowOf(shown).getDescription(), shadowOf(shown).getDescription().contains("drawable/qizhuanxianjiaoge"));
	}

	@Test
	public void videoDetailShowsItsDescriptionAndPlays() {
		group.movieList.performItemClick(null, 0, 0);
		MovieDetailActivity detail = Screens.next(group);
		TestServer.idleUntil(() -> shadowOf(detail.contentView).getLastLoadDataWithBaseURL() != null);
		assertEquals("期货入门：什么是期货", text(detail, R.id.titleTxt));
		assertEquals("20261201", text(detail, R.id.createDate));
		assertTrue(shadowOf(detail.contentView).getLastLoadDataWithBaseURL().data.contains("每日结算"));
		assertEquals("开始播放", text(detail, R.id.startMovieBt));
		ImageView pic = detail.findViewById(R.id.moviePic);
		// Waits for the thumbnail to replace the default_img placeholder with the server image.
		TestServer.idleUntil(() -> !shadowOf(((BitmapDrawable) pic.getDrawable()).getBitmap()).getDescription().contains("default_img"));

		detail.findViewById(R.id.startMovieBt).performClick();
		VideoViewActivity video = Screens.next(detail);
		assertEquals("期货入门：什么是期货", video.getTitle().toString());
		ViewGroup content = video.findViewById(android.R.id.content);
		// The player is the first child of the first child of the content frame, so this lookup
		// depends on the layout VideoViewActivity builds.
		VideoView player = (VideoView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals("http://127.0.0.1:8081/video/3101.mp4", shadowOf(player).getVideoURIString());
	}

	@Test
	public void videoWithoutDescriptionSaysSo() {
		// The third video has no description, so the no-data text appears and the WebView is never
		// given content.
		group.movieList.performItemClick(null, 2, 2);
		MovieDetailActivity detail = Screens.next(group);
		TestServer.idleUntil(() -> detail.noDataText.getVisibility() == View.VISIBLE);
		assertNull(shadowOf(detail.contentView).getLastLoadDataWithBaseURL());
	}

	@Test
	public void schoolDataShowsItsPagesOrSaysItHasNone() {
		group.schoolDataList.performItemClick(null, 0, 0);
		MovieDetailActivity detail = Screens.next(group);
		assertEquals("开始阅读", text(detail, R.id.startMovieBt));
		detail.findViewById(R.id.startMovieBt).performClick();
		PDFActivity pdf = Screens.next(detail);
		assertEquals("投资者学堂第一期", text(pdf, R.id.picTitle));
		// The first school issue opens a PDF viewer with three pages in its pager.
		assertEquals(3, ((GalleryViewPager) pdf.findViewById(R.id.viewer)).getAdapter().getCount());

		group.schoolDataList.performItemClick(null, 2, 2);
		MovieDetailActivity special = Screens.next(group);
		special.findViewById(R.id.startMovieBt).performClick();
		// The third school-data item has no pages. Its start button shows a toast and starts
		// nothing.
		assertEquals("暂无图片", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(special).getNextStartedActivity());
	}
}
