/*
 * Stores each trade in the list array as a UserProfile, placing trade keys in its setters as
 * written: contractId as name, time as mobile, bsFlag as email, eoFlag as address, matchPrice as
 * idNumber, matchTotQty as bankCard and shFlag as nickname.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.UserProfile;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TradeRecordListResponse extends BaseResponse {
	private ArrayList records;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			// records is set only once all elements parse, so one missing key leaves it null or
			// unchanged.
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length() ; i ++  ) {
				UserProfile record = new UserProfile();
				JSONObject o = arr.getJSONObject(i);
				record.setName(o.getString("contractId"));
				record.setMobile(o.getString("time"));
				record.setEmail(o.getString("bsFlag"));
				record.setAddress(o.getString("eoFlag"));
				record.setIdNumber(o.getString("matchPrice"));
				record.setBankCard(o.getString("matchTotQty"));
				record.setNickname(o.getString("shFlag"));
				result.add(record);
			}

			records = result;

		} catch (JSONException e) {
			e.printStackTrace();

		}
	}

	public final ArrayList getRecords() {
		return records;
	}

}
