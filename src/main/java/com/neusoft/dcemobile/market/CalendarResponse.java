/*
 * Parses a trading calendar reply into the header fields, varietyId, and one NoticeGroup per
 * element of "list". Each group holds the date, the contract id and the note split into lines.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.NoticeGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易日历应答类 
 *
 */
public final class CalendarResponse extends BaseResponse {

	//品种ID
	private String varietyId;
	//公告列表
	private ArrayList items;
	
	@Override
	public final void parseJson(JSONObject jsonObject){
		items = new ArrayList();

		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			varietyId = jsonObject.getString("varietyId");
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			int count = jsonArray.length();
			for (int i = 0; i < count; i ++) {
				NoticeGroup group = new NoticeGroup();
 
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				group.setCalendarDate(subJsonObj.getString("calendarDate"));
				group.setContractId(subJsonObj.getString("contractId"));
				// Splits on CRLF: "a\r\nb\r\n" gives two entries because trailing empty strings
				// are dropped, and an empty note gives one empty entry. Lines separated only by LF
				// stay joined.
				group.setItems(subJsonObj.getString("note").split("\r\n"));
				items.add(group);
			}
			
		}catch (JSONException e) {
			// A JSONException leaves items holding the groups parsed before the failing element.
			e.printStackTrace();
		}
	}
	
	public final String getVarietyId(){
		return varietyId;
	}
	public final ArrayList getItems(){
		return items;
	}
}
