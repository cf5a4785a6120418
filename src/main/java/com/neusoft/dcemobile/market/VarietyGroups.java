/*
 * Parses a two-level JSON list into a map from each group's type string to an ArrayList of Variety
 * objects, each with an id and a name, taken in response order from that group's vList.
 */
package com.neusoft.dcemobile.market;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.Variety;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VarietyGroups extends BaseResponse {

	private HashMap groups;
	

	@Override
	public final void parseJson(JSONObject resp) {
		groups = new HashMap();
		try {
			setErrCode(resp.getString("errCode"));
			setRspMsg(resp.getString("rspMsg"));
			JSONArray array = resp.getJSONArray("list");
			int length = array.length();
			for (int i = 0; i < length; i++) {
				ArrayList vars = new ArrayList();
				JSONObject object = array.getJSONObject(i);
				JSONArray array2 = object.getJSONArray("vList");
				int length2 = array2.length();
				for (int j = 0; j < length2; j++) {
					Variety variety = new Variety();
					JSONObject object2 = array2.getJSONObject(j);
					variety.setVarietyId(object2.getString("varietyId"));
					variety.setName(object2.getString("name"));
					vars.add(variety);
				}
				// The type is read only after the group's varieties are parsed, and a repeated
				// type replaces the earlier list: two groups typed "A" leave only the second
				// group's varieties.
				groups.put(object.getString("type"), vars);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	
	public final HashMap getGroups() {
		return groups;
	}
}
