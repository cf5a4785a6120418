/*
 * Maps each element of an order reply's list array to an OrderItem, copying fifteen string fields
 * without converting any of them. These include the batch, local and system order numbers, the
 * flags, the prices and the status.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.OrderItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OrderListResponse extends BaseResponse {
	private ArrayList orders;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			// The result list reaches orders only after the loop completes, so one element missing
			// any of the fifteen keys leaves orders null or unchanged.
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length() ; i ++  ) {
				JSONObject o = arr.getJSONObject(i);
				OrderItem orderItem = new OrderItem();
				orderItem.setOrderBatchNo(o.getString("orderBatchNo"));
				orderItem.setLocalOrderNo(o.getString("localOrderNo"));
				orderItem.setSysOrderNo(o.getString("sysOrderNo"));
				orderItem.setContractId(o.getString("contractId"));
				orderItem.setTime(o.getString("time"));
				orderItem.setOrderStatus(o.getString("orderStatus"));
				orderItem.setBsFlag(o.getString("bsFlag"));
				orderItem.setEoFlag(o.getString("eoFlag"));
				orderItem.setOrderType(o.getString("orderType"));
				orderItem.setPrice(o.getString("price"));
				orderItem.setStopPrice(o.getString("stopPrice"));
				orderItem.setQty(o.getString("qty"));
				orderItem.setShFlag(o.getString("shFlag"));
				// The key is read as qtyTotOrginal exactly as written, the same string that
				// OrderStatusListResponse reads, so the two must stay in step.
				orderItem.setQtyTotOriginal(o.getString("qtyTotOrginal"));
				orderItem.setOrderStatusId(o.getString("orderStatusId"));
				result.add(orderItem);
			}
			orders = result;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getOrders() {
		return orders;
	}

}
