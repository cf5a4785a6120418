/*
 * Turns a position reply's list array into TradeRecord objects, passing seven position keys
 * through TradeRecord setters as written: contractId to code, bsFlag to name, qty to status,
 * availQty to amount, avgPrice to time, offsetProfit to remark and shFlag to type.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.TradeRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PositionListResponse extends BaseResponse {
	private ArrayList positions;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			// positions is assigned after the loop, so a missing key in any element leaves it null
			// or as before.
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length() ; i ++  ) {
				TradeRecord tradeRecord = new TradeRecord();
				JSONObject o = arr.getJSONObject(i);
				tradeRecord.setCode(o.getString("contractId"));
				tradeRecord.setName(o.getString("bsFlag"));
				tradeRecord.setStatus(o.getString("qty"));
				tradeRecord.setAmount(o.getString("availQty"));
				tradeRecord.setTime(o.getString("avgPrice"));
				tradeRecord.setRemark(o.getString("offsetProfit"));
				tradeRecord.setType(o.getString("shFlag"));
				result.add(tradeRecord);
			}

			positions = result;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getPositions() {
		return positions;
	}

}
