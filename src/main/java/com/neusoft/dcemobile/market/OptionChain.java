/*
 * Parses an option chain response into two lists of OptionQuote objects, stored in chains under
 * the keys "call" and "put", along with the underlying contract id and price. Both sides go
 * through the same field-by-field mapping, with each quote built from one JSON object and kept in
 * response order. A missing key stops the rest of the parse and the error is printed, and callers
 * read the results through getChains and getPrice.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.OptionQuote;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OptionChain extends BaseResponse {

	/**
	 * Maps "call" or "put" to an ArrayList of OptionQuote, and is recreated empty on each parse.
	 */
	private HashMap chains;
	
	private String contractId;
	
	private String price;
	

	@Override
	public final void parseJson(JSONObject resp) {
		// Because the map is created before the try, a failure while reading the put array leaves
		// a map holding only "call", and a failure before that leaves it empty.
		chains = new HashMap();
		try {
			setErrCode(resp.getString("errCode"));
			setRspMsg(resp.getString("rspMsg"));
			contractId = resp.getString("contractId");
			price = resp.getString("price");
			JSONArray array = resp.getJSONArray("call");
			int length = array.length();
			ArrayList quotes = new ArrayList();
			for (int i = 0; i < length; i++) {
				OptionQuote q = new OptionQuote();
				JSONObject object = array.getJSONObject(i);
				// The strike price, not a contract id, goes into the quote's contractId slot, so
				// readers of these quotes find the strike there.
				q.setContractId(object.getString("strikePrice"));
				q.setContractName(object.getString("contractName"));
				q.setLastPrice(object.getString("lastPrice"));
				q.setPriceChgPer(object.getString("priceChgPer"));
				q.setMatchTotQty(object.getString("matchTotQty"));
				q.setLastMatchQty(object.getString("lastMatchQty"));
				q.setOpenInterest(object.getString("openInterest"));
				q.setInterestChg(object.getString("interestChg"));
				q.setClearPrice(object.getString("clearPrice"));
				q.setLastClearPrice(object.getString("lastClearPrice"));
				q.setOpenPrice(object.getString("openPrice"));
				q.setHighPrice(object.getString("highPrice"));
				q.setLowPrice(object.getString("lowPrice"));
				q.setPriceChg(object.getString("priceChg"));
				q.setAskPrice(object.getString("askPrice"));
				q.setAskQty(object.getString("askQty"));
				q.setBidPrice(object.getString("bidPrice"));
				q.setBidQty(object.getString("bidQty"));
				q.setDayInterestChg(object.getString("dayInterestChg"));
				q.setClosePrice(object.getString("closePrice"));
				quotes.add(q);
			}
			chains.put("call", quotes);
			array = resp.getJSONArray("put");
			length = array.length();
			// A fresh list is needed here because the call list is already stored in chains;
			// reusing it would append the puts to the calls.
			quotes = new ArrayList();
			for (int i = 0; i < length; i++) {
				OptionQuote q = new OptionQuote();
				JSONObject object = array.getJSONObject(i);
				q.setContractId(object.getString("strikePrice"));
				q.setContractName(object.getString("contractName"));
				q.setLastPrice(object.getString("lastPrice"));
				q.setPriceChgPer(object.getString("priceChgPer"));
				q.setMatchTotQty(object.getString("matchTotQty"));
				q.setLastMatchQty(object.getString("lastMatchQty"));
				q.setOpenInterest(object.getString("openInterest"));
				q.setInterestChg(object.getString("interestChg"));
				q.setClearPrice(object.getString("clearPrice"));
				q.setLastClearPrice(object.getString("lastClearPrice"));
				q.setOpenPrice(object.getString("openPrice"));
				q.setHighPrice(object.getString("highPrice"));
				q.setLowPrice(object.getString("lowPrice"));
				q.setPriceChg(object.getString("priceChg"));
				q.setAskPrice(object.getString("askPrice"));
				q.setAskQty(object.getString("askQty"));
				q.setBidPrice(object.getString("bidPrice"));
				q.setBidQty(object.getString("bidQty"));
				q.setDayInterestChg(object.getString("dayInterestChg"));
				q.setClosePrice(object.getString("closePrice"));
				quotes.add(q);
			}
			chains.put("put", quotes);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	public final HashMap getChains() {
		return chains;
	}
	
	
	public final String getPrice() {
		return price;
	}
}
