/*
 * Parses the list array of a depth reply into ContractQuote objects in array order, keeping ask
 * and bid price and quantity, rise and fall limits and last price as strings.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.ContractQuote;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DepthListResponse extends BaseResponse {
	private ArrayList depths;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			// The list is assigned to depths only once every element has parsed; if any key is
			// missing, depths stays null on a fresh object and the error is only printed.
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length() ; i ++  ) {
				ContractQuote contractQuote = new ContractQuote();
				JSONObject o = arr.getJSONObject(i);
                contractQuote.setAskPrice(o.getString("askPrice"));
                contractQuote.setAskQty(o.getString("askQty"));
                contractQuote.setBidPrice(o.getString("bidPrice"));
                contractQuote.setBidQty(o.getString("bidQty"));
                contractQuote.setFallLimit(o.getString("fallLimit"));
                contractQuote.setRiseLimit(o.getString("riseLimit"));
                contractQuote.setLastPrice(o.getString("lastPrice"));
				result.add(contractQuote);
			}
			depths = result;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getDepths() {
		return depths;
	}

}
