/*
 * Builds a list of ContractItem objects after recording errCode and rspMsg. Each item holds the
 * contractId and expirationDate of one element of list.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.ContractItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 期权标的合约列表 应答类
 *
 */
public final class ContractIdListResponse extends BaseResponse {
	//标的合约列表
	private ArrayList contracts;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject o = arr.getJSONObject(i);
				ContractItem item = new ContractItem();
				item.setContractId(o.getString("contractId"));
				item.setExpirationDate(o.getString("expirationDate"));
				result.add(item);
			}
			// The list is stored only once every element has parsed. Any JSONException leaves
			// contracts unchanged (null on a new object) and is only printed, so callers may get
			// null.
			contracts = result;
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getContracts() {
		return contracts;
	}
}
