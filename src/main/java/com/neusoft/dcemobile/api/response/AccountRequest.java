/*
 * Parses errCode, rspMsg and a list of points into KlinePoint objects. For each entry, time
 * becomes the name, and the lastPrice, avgPrice, matchQty and openInterest strings are parsed as
 * floats into open, close, low and high.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.KlinePoint;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分时行情 应答类
 *
 */
public final class AccountRequest extends BaseResponse {
	//分时点列表
	private ArrayList quotes;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject o = arr.getJSONObject(i);
				KlinePoint point = new KlinePoint();
				point.setName(o.getString("time"));
				// A value that is not a number throws NumberFormatException, which the
				// JSONException catch below does not handle.
				point.setOpen(Float.parseFloat(o.getString("lastPrice")));
				point.setClose(Float.parseFloat(o.getString("avgPrice")));
				point.setLow(Float.parseFloat(o.getString("matchQty")));
				point.setHigh(Float.parseFloat(o.getString("openInterest")));
				result.add(point);
			}
			// quotes is set only after the whole list parses. On a JSONException it keeps its
			// earlier value (null on a new object), while errCode and rspMsg may already be set.
			quotes = result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getQuotes() {
		return quotes;
	}
}
