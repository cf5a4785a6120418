/*
 * Fills a list of SymbolInfo from the list array of a market data reply, storing each quote key
 * through a SymbolInfo setter as the code shows, for example lastPrice through setName and
 * tradeDate through setStatus.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.SymbolInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarketDataListResponse extends BaseResponse {
	private ArrayList quotes;

	@Override
	public final void parseJson(JSONObject json) {
		// Unlike the other list responses, quotes is replaced before parsing and filled in place,
		// so if an element fails, getQuotes returns the elements parsed before it.
		quotes = new ArrayList();
		
		try {
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length() ; i ++  ) {
				SymbolInfo symbolInfo = new SymbolInfo();
				JSONObject o = arr.getJSONObject(i);
				symbolInfo.setSymbol(o.getString("contractId"));
				symbolInfo.setName(o.getString("lastPrice"));
				symbolInfo.setExchange(o.getString("priceChgPer"));
				symbolInfo.setCategory(o.getString("matchTotQty"));
				symbolInfo.setLastPrice(Float.valueOf(o.getString("openInterest")));
				// A dash in lastClearPrice, openPrice or closePrice becomes 0, and any other value
				// goes to Float.parseFloat, so "-" gives 0 and "12.5" gives 12.5; openInterest
				// above has no dash check.
				symbolInfo.setTickSize("-".equals(o.getString("lastClearPrice")) ? 0 : Float.parseFloat(o.getString("lastClearPrice")));
				symbolInfo.setCurrency(o.getString("highPrice"));
				symbolInfo.setUnit(o.getString("lowPrice"));
				symbolInfo.setRemark(o.getString("priceChg"));
				symbolInfo.setHighLimit("-".equals(o.getString("openPrice")) ? 0 : Float.parseFloat(o.getString("openPrice")));
				symbolInfo.setLowLimit("-".equals(o.getString("closePrice")) ? 0 : Float.parseFloat(o.getString("closePrice")));
				symbolInfo.setStatus(o.getString("tradeDate"));
				quotes.add(symbolInfo);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getQuotes() {
		return quotes;
	}

}
