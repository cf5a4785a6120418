/*
 * Parses a quote snapshot reply into a list of OptionQuote objects, one per element of "list",
 * with no varietyId. Each quote copies twenty string fields covering prices, quantities, open
 * interest, bid/ask values and changes, without numeric conversion. Formatting and parsing of
 * numbers is left to whoever reads getItems.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.OptionQuote;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 行情快照信息 应答类
 * 
 *
 */
public final class QuoteResponse extends BaseResponse{
	
	/**
	 * Null until parseJson runs; after that, a new list is made on each call.
	 */
	private ArrayList items;
	
	@Override
	public final void parseJson(JSONObject jsonObject){
		items = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			for (int i = 0; i < count; i ++) {
				OptionQuote quote = new OptionQuote();
				
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				// Each key is read with getString, which throws on an absent key. The quote being
				// built is then never added, and later elements are skipped.
				quote.setContractId(subJsonObj.getString("contractId"));
				quote.setContractName(subJsonObj.getString("contractName"));
				quote.setLastPrice(subJsonObj.getString("lastPrice"));
				quote.setPriceChgPer(subJsonObj.getString("priceChgPer"));
				quote.setMatchTotQty(subJsonObj.getString("matchTotQty"));
				quote.setLastMatchQty(subJsonObj.getString("lastMatchQty"));
				quote.setOpenInterest(subJsonObj.getString("openInterest"));
				quote.setInterestChg(subJsonObj.getString("interestChg"));
				quote.setClearPrice(subJsonObj.getString("clearPrice"));
				quote.setLastClearPrice(subJsonObj.getString("lastClearPrice"));
				quote.setOpenPrice(subJsonObj.getString("openPrice"));
				quote.setHighPrice(subJsonObj.getString("highPrice"));
				quote.setLowPrice(subJsonObj.getString("lowPrice"));
				quote.setPriceChg(subJsonObj.getString("priceChg"));
				quote.setAskPrice(subJsonObj.getString("askPrice"));
				quote.setAskQty(subJsonObj.getString("askQty"));
				quote.setBidPrice(subJsonObj.getString("bidPrice"));
				quote.setBidQty(subJsonObj.getString("bidQty"));
				quote.setDayInterestChg(subJsonObj.getString("dayInterestChg"));
				quote.setClosePrice(subJsonObj.getString("closePrice"));
				items.add(quote);
			}	
			
		}catch (JSONException e) {
			// errCode and rspMsg stay set even when the list fails partway.
			e.printStackTrace();
		}
	}
	
	public final ArrayList getItems(){
		return items;
	}
}
