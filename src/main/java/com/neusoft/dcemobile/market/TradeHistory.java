/*
 * Parses a variety's trade history response into ContractTrade objects, each holding a contract
 * id, trade date and quantity as strings, kept in response order alongside the variety id.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.ContractTrade;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TradeHistory extends BaseResponse {

	private ArrayList trades;
	
	private String varietyId;
	

	@Override
	public final void parseJson(JSONObject resp) {
		// The list is recreated before the try, so after a JSONException it keeps the trades read
		// so far, while varietyId may keep its previous value.
		trades = new ArrayList();
		try {
			setErrCode(resp.getString("errCode"));
			setRspMsg(resp.getString("rspMsg"));
			varietyId = resp.getString("varietyId");
			JSONArray array = resp.getJSONArray("list");
			int length = array.length();
			for (int i = 0; i < length; i++) {
				ContractTrade trade = new ContractTrade();
				JSONObject object = array.getJSONObject(i);
				trade.setContractId(object.getString("contractId"));
				trade.setTradeDate(object.getString("tradeDate"));
				trade.setQty(object.getString("qty"));
				trades.add(trade);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	public final String getVarietyId() {
		return varietyId;
	}

	
	public final ArrayList getTrades() {
		return trades;
	}
}
