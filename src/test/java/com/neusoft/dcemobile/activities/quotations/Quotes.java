package com.neusoft.dcemobile.activities.quotations;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dcemobile.TestServer;
import com.neusoft.dcemobile.market.VarietyGroups;
import com.neusoft.dcemobile.uitls.CacheStore;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** What the quotation tests share: the varieties the start puts in CacheStore. */
public final class Quotes {

	private Quotes() {
	}

	/** Fills CacheStore from the stand-in's getVarietyList.do, as StartActivity.handleVarietyInfo does. */
	public static void loadVarieties() {
		try (InputStream in = new URL("http://127.0.0.1:8080/DCEMobile/getVarietyList.do").openStream()) {
			VarietyGroups groups = new VarietyGroups();
			groups.parseJson(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
			CacheStore.cache.putAll(groups.getGroups());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The stand-in's live quote record of a contract (tests may change it and put it back). */
	public static JSONObject quote(String contractId) throws JSONException {
		JSONArray quotes = TestServer.start().data("market").getJSONArray("quotes");
		for (int i = 0; i < quotes.length(); i++) {
			if (quotes.getJSONObject(i).getString("contractId").equals(contractId)) {
				return quotes.getJSONObject(i);
			}
		}
		throw new AssertionError("no quote " + contractId);
	}

	/** Taps the visible text as a user does: the first view from it upwards that has a click listener. */
	public static void click(View root, String text) {
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("no text " + text);
		}
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	private static View find(View view, String text) {
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
