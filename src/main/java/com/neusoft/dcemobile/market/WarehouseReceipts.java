/*
 * Parses a variety's warehouse receipt report into WarehouseReceipt objects, one per list entry in
 * response order, together with the variety id; all dates and quantities stay strings.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.WarehouseReceipt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WarehouseReceipts extends BaseResponse {

	private ArrayList receipts;
	
	private String varietyId;
	

	@Override
	public final void parseJson(JSONObject resp) {
		// The list is replaced before parsing, so a failed parse leaves it holding the receipts
		// read up to the failing entry.
		receipts = new ArrayList();
		try {
			setErrCode(resp.getString("errCode"));
			setRspMsg(resp.getString("rspMsg"));
			varietyId = resp.getString("varietyId");
			JSONArray array = resp.getJSONArray("list");
			int length = array.length();
			for (int i = 0; i < length; i++) {
				WarehouseReceipt r = new WarehouseReceipt();
				JSONObject object = array.getJSONObject(i);
				r.setGenDate(object.getString("genDate"));
				// The JSON keys map to differently named setters: whAbbr to warehouse,
				// lastWbillQty to last quantity, regWbillQty to registered, logoutWbillQty to
				// cancelled and wbillQty to quantity.
				r.setWarehouse(object.getString("whAbbr"));
				r.setLastQty(object.getString("lastWbillQty"));
				r.setRegisteredQty(object.getString("regWbillQty"));
				r.setCancelledQty(object.getString("logoutWbillQty"));
				r.setQty(object.getString("wbillQty"));
				r.setDiff(object.getString("diff"));
				receipts.add(r);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	public final String getVarietyId() {
		return varietyId;
	}

	
	public final ArrayList getReceipts() {
		return receipts;
	}
}
