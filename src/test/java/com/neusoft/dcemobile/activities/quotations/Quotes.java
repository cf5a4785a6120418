package com.neusoft.dcemobile.activities.quotations;

import android.content.Intent;

import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.activities.quotations.contract.ContractActivity;
import com.neusoft.dcemobile.market.VarietyGroups;
import com.neusoft.dcemobile.uitls.CacheStore;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;

/** What the quotation tests share: the varieties the start puts in CacheStore, the quotations screen. */
public final class Quotes {

	private Quotes() {
	}

	/** Fills CacheStore from the stand-in's getVarietyList.do, as StartActivity.handleVarietyInfo does. */
	public static void loadVarieties() {
		// TestServer must already be running here; open() starts it first, and callers that use
		// this alone must start it themselves.
		try (InputStream in = new URL("http://127.0.0.1:8080/DCEMobile/getVarietyList.do").openStream()) {
			VarietyGroups groups = new VarietyGroups();
			groups.parseJson(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
			// putAll merges into the static cache, so groups from earlier tests stay unless the
			// same key is loaded again.
			CacheStore.cache.putAll(groups.getGroups());
		} catch (Exception e) {
			// An I/O or JSON failure fails the test setup at once instead of opening screens that
			// have no varieties.
			throw new IllegalStateException(e);
		}
	}

	/** QuotationsActivity started as the home menu's 延时行情 starts it, the varieties loaded. */
	public static QuotationsActivity open() {
		// Started before loadVarieties, because loadVarieties reads from it.
		TestServer.start();
		loadVarieties();
		Intent intent = new Intent().putExtra("fromWhat", 1).putExtra("accType", "0");
		return Robolectric.buildActivity(QuotationsActivity.class, intent).setup().get();
	}

	/** ContractActivity of a futures contract started with the extras its real-time quote row puts
	 * (ContractListTableAdapter.openDetail). */
	public static ContractActivity openContract(String contractNo, String varietyId, String varietyName) {
		TestServer.start();
		Intent intent = new Intent().putExtra("contractNO", contractNo).putExtra("varietyID", varietyId)
				.putExtra("varietyName", varietyName).putExtra("toType", "0").putExtra("accType", "0");
		return Robolectric.buildActivity(ContractActivity.class, intent).setup().get();
	}

	/** The stand-in's live quote record of a contract (tests may change it and put it back). */
	public static JSONObject quote(String contractId) throws JSONException {
		JSONArray quotes = TestServer.start().data("market").getJSONArray("quotes");
		for (int i = 0; i < quotes.length(); i++) {
			// The first record with a matching contractId wins.
			if (quotes.getJSONObject(i).getString("contractId").equals(contractId)) {
				return quotes.getJSONObject(i);
			}
		}
		// A contract missing from market.json is a test-data error, so it fails as an assertion.
		throw new AssertionError("no quote " + contractId);
	}
}
