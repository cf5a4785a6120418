/*
 * Opens the month report tab of the exchange-info group and checks channel switching, paging after
 * a failure, and the document viewer. open and show wait on the activity's loading flag, then idle
 * the looper for 100 ms so the list rows reflect the new data before their texts are read.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 月报：三个按钮切换栏目；点开文档页（PDF 画面），没有页时提示。 */
@RunWith(RobolectricTestRunner.class)
public class MonthReportTest {

	@Before
	public void setUp() {
		TestServer.start();
	}

	private static MonthReportActivity open() {
		BourseInfoActivityGroup group = BourseInfoTest.open();
		// radio_button2 switches the group to the activity registered as dataMonth.
		group.findViewById(R.id.radio_button2).performClick();
		MonthReportActivity reports = (MonthReportActivity) group.getLocalActivityManager().getActivity("dataMonth");
		TestServer.idleUntil(() -> !reports.loading && reports.adapter != null);
		return reports;
	}

	private static void show(MonthReportActivity reports, int button, String title) {
		reports.findViewById(button).performClick();
		TestServer.idleUntil(() -> !reports.loading);
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		// Texts at positions 1 and 2 of the list must be the channel's report title followed by
		// "[202611]".
		assertEquals(List.of(title, "[202611]"), Screens.texts(reports.listView).subList(1, 3));
	}

	@Test
	public void buttonsSwitchTheChannel() {
		MonthReportActivity reports = open();
		show(reports, R.id.derivantMarketa, "衍生品市场月报");
		show(reports, R.id.dataMonth, "11月数据月报");
		show(reports, R.id.marketReport, "大商所月度市场报告");
		assertTrue(Screens.texts(reports.listView).contains("大商所月度市场报告（简版）"));
	}

	@Test
	public void aFailedNextPageIsAskedForAgain() throws Exception {
		// Channel 104 is expected to hold 23 items once the retried page has loaded.
		LatestNewsTest.nextPageAfterAFailure("104", 23, MonthReportTest::open, reports -> reports.listView, reports -> reports.items);
	}

	@Test
	public void reportWithoutPagesShowsAToast() {
		MonthReportActivity reports = open();
		// The report in row 2 has no pages, so tapping it gives the no_data_month toast and starts
		// nothing.
		reports.listView.performItemClick(reports.listView.getChildAt(2), 2, 0);
		assertEquals(reports.getString(R.string.no_data_month), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(reports).getNextStartedActivity());
	}

	@Test
	public void reportOpensItsPages() {
		MonthReportActivity reports = open();
		reports.listView.performItemClick(reports.listView.getChildAt(1), 1, 0);
		PDFActivity pdf = Screens.next(reports);
		assertTrue(Screens.texts(pdf).containsAll(List.of("大商所月度市场报告", "1 of 3")));
		ImageView page = (ImageView) ((android.view.ViewGroup) pdf.findViewById(R.id.viewer)).getChildAt(0);
		TestServer.idleUntil(() -> shadowOf(((BitmapDrawable) page.getDrawable()).getBitmap()).getCreatedFromStream() != null);
		// After 3 s of idling both bars hide, and tapping the page brings the top bar back.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, pdf.topBar.getVisibility());
		assertEquals(View.GONE, pdf.bottomBar.getVisibility());
		page.performClick();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(View.VISIBLE, pdf.topBar.getVisibility());
		pdf.afterButton.performClick();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("2 of 3", pdf.abstractText.getText().toString());
		// Starting from 2 of 3, two taps end at 3 of 3, so the last page neither wraps nor
		// overruns.
		pdf.afterButton.performClick();
		pdf.afterButton.performClick();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("3 of 3", pdf.abstractText.getText().toString());
		// beforeButton steps back one page, to 2 of 3.
		pdf.beforeButton.performClick();
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals("2 of 3", pdf.abstractText.getText().toString());
	}
}
