/*
 * Reads errCode and rspMsg, then collects the arbiType string of every element in list into
 * varieties.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套利策略列表 应答类
 *
 */
public final class ArbiCodeListRequest extends BaseResponse {
	//套利策略（arbiType）列表
	private ArrayList varieties;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length(); i++) {
				result.add(arr.getJSONObject(i).getString("arbiType"));
			}
			// This is assigned only after the loop finishes, so a JSONException leaves varieties
			// as it was (null if never parsed), and the error is only printed.
			varieties = result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getVarieties() {
		return varieties;
	}
}
