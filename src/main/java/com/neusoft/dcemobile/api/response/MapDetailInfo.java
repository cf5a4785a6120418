/*
 * Parses one detail record. It reads errCode and rspMsg, then seven string fields: memberId, name,
 * linkman, address, telephone, warehouseUrl and memberUrl. It then reads a list of name/value rows
 * stored as KeyValuePair objects. Every value is kept as the raw string received, and nothing here
 * interprets it.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.KeyValuePair;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员单位、交割仓库详情 应答类
 *
 */
public final class MapDetailInfo extends BaseResponse {
	//会员号
	private String memberId;
	//名称
	private String name;
	//联系人
	private String linkman;
	//地址
	private String address;
	//电话（多个以逗号分隔，"-" 表示无）
	private String telephone;
	//仓库网址（"-" 表示无）
	private String warehouseUrl;
	//会员网址（"-" 表示无）
	private String memberUrl;
	//详情列表（名称与取值）
	private ArrayList list;

	@Override
	public final void parseJson(JSONObject json) {
		// The list is reset before any field is read, so each call starts fresh, and getList is
		// not null afterwards even if parsing stops early.
		list = new ArrayList();
		try {
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			// Fields are read in order, and a missing key aborts the rest. Later fields keep their
			// earlier values (null on a new object), and the list keeps only the rows added before
			// the failure.
			memberId = json.getString("memberId");
			name = json.getString("name");
			linkman = json.getString("linkman");
			address = json.getString("address");
			telephone = json.getString("telephone");
			warehouseUrl = json.getString("warehouseUrl");
			memberUrl = json.getString("memberUrl");
			JSONArray arr = json.getJSONArray("list");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject o = arr.getJSONObject(i);
				KeyValuePair pair = new KeyValuePair();
				// Each row's name key becomes the pair's key.
				pair.setKey(o.getString("name"));
				pair.setValue(o.getString("value"));
				list.add(pair);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getMemberId() {
		return memberId;
	}

	public final String getName() {
		return name;
	}

	public final String getLinkman() {
		return linkman;
	}

	public final String getAddress() {
		return address;
	}

	public final String getTelephone() {
		return telephone;
	}

	public final String getWarehouseUrl() {
		return warehouseUrl;
	}

	public final String getMemberUrl() {
		return memberUrl;
	}

	public final ArrayList getList() {
		return list;
	}
}
