/*
 * Parses a snapshot reply's list array into SymbolInfo objects, replacing a dash placeholder in
 * several price fields with zero: the string "0" for string setters and 0 for float setters.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.SymbolInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarketSnapshotListResponse extends BaseResponse {
	private ArrayList quotes;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			// Elements are gathered locally and set on quotes only after the loop, so a missing
			// key leaves quotes null or holding its earlier list.
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length() ; i ++  ) {
				JSONObject o = arr.getJSONObject(i);
				SymbolInfo symbolInfo = new SymbolInfo();
				symbolInfo.setSymbol(o.getString("contractId"));
				symbolInfo.setName(o.getString("lastPrice"));
				// priceChgPer, highPrice and lowPrice stay strings, so "-" becomes "0" while any
				// other text passes through unchanged; lastPrice and priceChg are copied with no
				// dash check.
				symbolInfo.setExchange("-".equals(o.getString("priceChgPer")) ? "0" : o.getString("priceChgPer"));
				symbolInfo.setCategory(o.getString("matchTotQty"));
				symbolInfo.setTickSize("-".equals(o.getString("lastClearPrice")) ? 0 : Float.valueOf(o.getString("lastClearPrice")));
				symbolInfo.setCurrency("-".equals(o.getString("highPrice")) ? "0" : o.getString("highPrice"));
				symbolInfo.setUnit("-".equals(o.getString("lowPrice")) ? "0" : o.getString("lowPrice"));
				symbolInfo.setRemark(o.getString("priceChg"));
				symbolInfo.setOpenPrice("-".equals(o.getString("riseLimit")) ? 0 : Float.valueOf(o.getString("riseLimit")));
				symbolInfo.setMarginRate("-".equals(o.getString("fallLimit")) ? 0 : Float.valueOf(o.getString("fallLimit")));
				result.add(symbolInfo);
			}
			quotes = result;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getQuotes() {
		return quotes;
	}

}
