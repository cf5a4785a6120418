/*
 * Turns a document list response into DocumentItem objects, one per entry of the list array,
 * copying iid, picPath, title, createDateTime, pdfUrl, pdfCount, videoPath and extAbstract.
 */
package com.neusoft.dcemobile.api.notice;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.DocumentItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 资料列表
 */
public final class DocumentListResponse extends BaseResponse {

	/**
	 * @Fields items : Document列表
	 */
	private ArrayList items;

	public final ArrayList getItems() {
		return items;
	}

	@Override
	public final void parseJson(JSONObject object) {

		try {

			// This local list replaces items only once every entry has parsed, so a missing key in
			// any entry, or a missing errCode, rspMsg or list, leaves items at its earlier value,
			// null on a fresh object.
			ArrayList items1 = new ArrayList();

			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));

			JSONArray jsonArray = object.getJSONArray("list");

			for (int i = 0; i < jsonArray.length(); i++) {
				DocumentItem messageEntity = new DocumentItem();
				JSONObject entity = jsonArray.getJSONObject(i);
				messageEntity.setIid(entity.getString("iid"));
				messageEntity.setPicPath(entity.getString("picPath"));
				messageEntity.setTitle(entity.getString("title"));
				messageEntity.setCreateDateTime(entity.getString("createDateTime"));
				messageEntity.setPdfUrl(entity.getString("pdfUrl"));
				messageEntity.setPdfCount(entity.getString("pdfCount"));
				messageEntity.setVideoPath(entity.getString("videoPath"));
				messageEntity.setExtAbstract(entity.getString("extAbstract"));
				items1.add(messageEntity);
			}

			items = items1;

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
