/*
 * Turns a list of id and name entries into Comment objects, using id as the author and name as the
 * content, alongside the inherited error code and message.
 */
package com.neusoft.dcemobile.api.ranking;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.Comment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryListResponse extends BaseResponse {

	private ArrayList items;

	public final ArrayList getItems() {
		return items;
	}

	@Override
	public final void parseJson(JSONObject object) {

		try {

			// items is replaced only after every entry parses, so one entry missing id or name
			// leaves items at its earlier value.
			ArrayList items1 = new ArrayList();

			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));

			JSONArray jsonArray = object.getJSONArray("list");

			for (int i = 0; i < jsonArray.length(); i++) {
				Comment messageEntity = new Comment();
				JSONObject entity = jsonArray.getJSONObject(i);
				messageEntity.setAuthor(entity.getString("id"));
				messageEntity.setContent(entity.getString("name"));
				items1.add(messageEntity);
			}

			items = items1;

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
