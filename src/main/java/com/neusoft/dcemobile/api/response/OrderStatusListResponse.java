/*
 * Reads a list of order status entries into ExerciseInfo objects, seven string fields each, such
 * as the order numbers, cancel time and status.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.ExerciseInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderStatusListResponse extends BaseResponse {
	private ArrayList orderStatuses;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			// orderStatuses is set only after every element parses; one missing key leaves it null
			// on a fresh object, while an empty array gives an empty list.
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length() ; i ++  ) {
				JSONObject o = arr.getJSONObject(i);
				ExerciseInfo exerciseInfo = new ExerciseInfo();
				exerciseInfo.setLocalOrderNo(o.getString("localOrderNo"));
				exerciseInfo.setSysOrderNo(o.getString("sysOrderNo"));
				exerciseInfo.setContractId(o.getString("contractId"));
				exerciseInfo.setCancelTime(o.getString("cancelTime"));
				exerciseInfo.setOrderStatus(o.getString("orderStatus"));
				// Reads qtyTotOrginal, the same key string that OrderListResponse uses.
				exerciseInfo.setQtyTotOriginal(o.getString("qtyTotOrginal"));
				exerciseInfo.setOrderStatusId(o.getString("orderStatusId"));
				result.add(exerciseInfo);
			}
			orderStatuses = result;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getOrderStatuses() {
		return orderStatuses;
	}

}
