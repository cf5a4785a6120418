/*
 * Parses a two-level reply: each element of list becomes a ListingGroup whose entries are
 * AddressInfo objects built from that element's whList array. titleId goes to the group status and
 * titleName to its title.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.ListingGroup;
import com.neusoft.dcemobile.model.AddressInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WarehouseGroupListResponse extends BaseResponse {
	private ArrayList warehouseGroups;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			ArrayList result = new ArrayList();
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length() ; i ++  ) {
				ListingGroup listingGroup = new ListingGroup();
				JSONObject o = arr.getJSONObject(i);
				listingGroup.setStatus(o.getString("titleId"));
				listingGroup.setTitle(o.getString("titleName"));
				
				// Each group gets a fresh entries list, and a group with an empty whList gets an
				// empty list.
				List entries = new ArrayList();
				JSONArray arr2 = o.getJSONArray("whList");
				for (int j = 0; j < arr2.length() ; j ++  ) {
					AddressInfo addressInfo = new AddressInfo();
					JSONObject o2 = arr2.getJSONObject(j);
					addressInfo.setProvince(o2.getString("id"));
					addressInfo.setCity(o2.getString("name"));
					// The postal code comes from the outer group element o, not o2, so every entry
					// in a group carries that group's titleId.
					addressInfo.setPostalCode(o.getString("titleId"));
					addressInfo.setDistrict(o2.getString("longitude"));
					addressInfo.setStreet(o2.getString("latitude"));
					entries.add(addressInfo);
				}
				listingGroup.setEntries(entries);
				result.add(listingGroup);
			}
			warehouseGroups = result;

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getWarehouseGroups() {
		return warehouseGroups;
	}

}
