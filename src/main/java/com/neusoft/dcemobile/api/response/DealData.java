/*
 * Maps each element of list to a ProductItem with name, content and imgUrl, after storing errCode
 * and rspMsg.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.ProductItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易平台栏目 应答类
 *
 */
public final class DealData extends BaseResponse {
	//栏目列表
	private ArrayList list;

	@Override
	public final void parseJson(JSONObject jsonObject) {
		// The list is created before parsing and filled in place. On a JSONException, getList
		// returns the items read so far, possibly none, and never null once parseJson has run.
		list = new ArrayList();
		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			JSONArray jsonArray = jsonObject.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject subJsonObj = jsonArray.getJSONObject(i);
				ProductItem item = new ProductItem();
				item.setName(subJsonObj.getString("name"));
				item.setContent(subJsonObj.getString("content"));
				item.setImgUrl(subJsonObj.getString("imgUrl"));
				list.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final ArrayList getList() {
		return list;
	}
}
