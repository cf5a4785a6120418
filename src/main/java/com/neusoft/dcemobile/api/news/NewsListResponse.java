/*
 * Turns a news list response into BourseInfoItem objects, one per entry of the list array, copying
 * eight string fields from each entry along with the inherited error code and message.
 */
package com.neusoft.dcemobile.api.news;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.BourseInfoItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsListResponse extends BaseResponse {

	private ArrayList items;

	public final ArrayList getItems() {
		return items;
	}

	@Override
	public final void parseJson(JSONObject object) {

		try {

			// Entries build up in this local list, which replaces items only after the whole array
			// parses, so a missing key in any entry leaves items as it was before the call, null
			// on a fresh object.
			ArrayList items1 = new ArrayList();

			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));

			JSONArray jsonArray = object.getJSONArray("list");

			for (int i = 0; i < jsonArray.length(); i++) {
				BourseInfoItem messageEntity = new BourseInfoItem();
				JSONObject entity = jsonArray.getJSONObject(i);
				messageEntity.setIid(entity.getString("iid"));
				messageEntity.setPicPath(entity.getString("picPath"));
				messageEntity.setTitle(entity.getString("title"));
				messageEntity.setContent(entity.getString("content"));
				messageEntity.setCreateDateTime(entity.getString("createDateTime"));
				messageEntity.setExtAbstract(entity.getString("extAbstract"));
				messageEntity.setPdfUrl(entity.getString("pdfUrl"));
				messageEntity.setPdfCount(entity.getString("pdfCount"));
				items1.add(messageEntity);
			}

			items = items1;

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
