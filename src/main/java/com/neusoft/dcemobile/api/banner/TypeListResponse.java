/*
 * Parses a response whose list array holds id, name and type entries, storing each as a
 * SessionInfo in items (id as token, name as user id, type as session key).
 */
package com.neusoft.dcemobile.api.banner;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.SessionInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TypeListResponse extends BaseResponse {

	public final List getItems() {
		return items;
	}

	private List items;

	@Override
	public final void parseJson(JSONObject object) {

		// items is replaced before the try block, so getItems is non-null after any parse; if an
		// entry lacks a key, the list keeps only the entries read before it.
		items = new ArrayList();

		try {

			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));

			JSONArray jsonArray = object.getJSONArray("list");

			int len = jsonArray.length();

			for (int i = 0; i < len; i++) {

				SessionInfo sessionInfo = new SessionInfo();

				JSONObject entity = jsonArray.getJSONObject(i);
				sessionInfo.setToken(entity.getString("id"));
				sessionInfo.setUserId(entity.getString("name"));
				sessionInfo.setSessionKey(entity.getString("type"));

				items.add(sessionInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
