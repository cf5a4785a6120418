/*
 * Drives DealLoginCheckActivity, reached by touching home_qhmn_btn on HomeMenuActivity, against
 * TestServer's "accounts" data. setUp keeps that JSON and its terrace array under "1", opens the
 * screen and waits for the second platform name to load. Expected values are read from the same
 * JSON, so the tests follow the fixture rather than literals. The tests cover the platform names
 * and a logged-in jump to quotes, the product service detail with image and link, and the ten
 * futures screen with its ranking category popup and table.
 */
package com.neusoft.dcemobile.activities.commons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.Screens;
import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.futuressimulate.SimulateQuotationActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DealLoginCheckTest {

	/**
	 * Fixture object from the test server, read both by setUp and for the expected values in each
	 * test.
	 */
	JSONObject accounts;

	JSONArray terrace;

	DealLoginCheckActivity deal;

	@Before
	public void setUp() throws Exception {
		accounts = TestServer.start().data("accounts");
		// Entry 0 backs serviceSupport and the product service detail, and entry 1 backs tenFuther
		// and TenFutherActivity.
		terrace = accounts.getJSONObject("terrace").getJSONArray("1");
		HomeMenuActivity home = Robolectric.buildActivity(HomeMenuActivity.class).setup().get();
		Screens.touch(home.findViewById(R.id.home_qhmn_btn));
		deal = Screens.next(home);
		// tenFuther getting text is taken as the sign that the terrace data has been applied.
		TestServer.idleUntil(() -> ((TextView) deal.findViewById(R.id.tenFuther)).length() > 0);
	}

	@Test
	public void platformNamesAndLoggedInChoiceOpensQuotes() throws Exception {
		assertEquals(terrace.getJSONObject(0).getString("name"), text(deal, R.id.serviceSupport));
		assertEquals(terrace.getJSONObject(1).getString("name"), text(deal, R.id.tenFuther));
		// Sets isLogin in the personal login prefs before the click. With it true, the check
		// button goes straight to SimulateQuotationActivity with LoginType "2".
		deal.getSharedPreferences(DceMobileApplication.personalLoginPrefName, 0).edit().putBoolean("isLogin", true).commit();
		deal.findViewById(R.id.deal_mnds_check_btn).performClick();
		Intent quotes = shadowOf(deal).getNextStartedActivity();
		assertEquals(SimulateQuotationActivity.class.getName(), quotes.getComponent().getClassName());
		assertEquals("2", quotes.getStringExtra("LoginType"));
	}

	@Test
	public void productServiceDetailShowsTextImageAndLink() throws Exception {
		deal.findViewById(R.id.productServiceDetail).performClick();
		ProductServiceDetailActivity detail = Screens.next(deal);
		assertEquals(terrace.getJSONObject(0).getString("content"), text(detail, R.id.content));
		ImageView image = detail.findViewById(R.id.img);
		// The image loads after the screen opens, so the test waits for a drawable before moving
		// on.
		TestServer.idleUntil(() -> image.getDrawable() != null);
		detail.findViewById(R.id.url).performClick();
		Intent browser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(text(detail, R.id.url), browser.getDataString());
	}

	@Test
	public void tenFuturesTeamsInfoAndRankings() throws Exception {
		deal.findViewById(R.id.tenFuthereDetail).performClick();
		TenFutherActivity teams = Screens.next(deal);
		assertEquals(terrace.getJSONObject(1).getString("content"), text(teams, R.id.content));
		TestServer.idleUntil(() -> ((ImageView) teams.findViewById(R.id.img)).getDrawable() != null);
		teams.findViewById(R.id.organizationCharts).performClick();
		TestServer.idleUntil(() -> teams.popList.getAdapter() != null);
		// Builds row 1 of the popup list and clicks its name view, which selects category index 1,
		// the same index read from rankingCategories below.
		teams.popList.getAdapter().getView(1, null, teams.popList).findViewById(R.id.name).performClick();
		TestServer.idleUntil(() -> teams.expandableList.getExpandableListAdapter() != null);
		JSONObject category = accounts.getJSONArray("rankingCategories").getJSONObject(1);
		// rankingDetails is keyed by category id, and rkList[0] of the first list entry is the
		// first ranked row expected on screen.
		JSONObject table = accounts.getJSONObject("rankingDetails").getJSONObject(category.getString("id"));
		JSONObject first = table.getJSONArray("list").getJSONObject(0).getJSONArray("rkList").getJSONObject(0);
		assertEquals(category.getString("name"), text(teams, R.id.overallRanking));
		assertEquals(table.getString("nowDate"), text(teams, R.id.date));
		List<String> shown = Screens.texts(teams.findViewById(R.id.listLayout));
		// The shown texts are passed as the failure message, so a mismatch prints what was on
		// screen.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList(table.getJSONArray("list").getJSONObject(0).getString("subTitle"),
				first.getString("name"), first.getString("yield"), first.getString("sharp"))));
	}

	/**
	 * Reads a TextView's text as a String. The view must be a TextView, or the cast fails.
	 */
	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
