/*
 * Builds a flat list of AddressInfo objects from a warehouse reply, one per element of list. It
 * stores varietyId, id, name, longitude and latitude as postal code, province, city, district and
 * street.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.AddressInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WarehouseListResponse extends BaseResponse {
	private ArrayList warehouses;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			// warehouses is set only after the loop, so one element missing a key leaves it null
			// or as before; coordinates are kept as strings.
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length() ; i ++  ) {
				AddressInfo addressInfo = new AddressInfo();
				JSONObject o = arr.getJSONObject(i);
				addressInfo.setPostalCode(o.getString("varietyId"));
				addressInfo.setProvince(o.getString("id"));
				addressInfo.setCity(o.getString("name"));
				addressInfo.setDistrict(o.getString("longitude"));
				addressInfo.setStreet(o.getString("latitude"));
				result.add(addressInfo);
			}
			warehouses = result;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getWarehouses() {
		return warehouses;
	}

}
