/*
 * Reads errCode, rspMsg and the single arbiType string into contractName. A missing key stops
 * parsing there and leaves the later fields unset, and the exception is only printed.
 */
package com.neusoft.dcemobile.api.response;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 套利合约所属策略 应答类
 *
 */
public final class ArbiContractRequest extends BaseResponse {
	//套利策略（arbiType）
	private String contractName;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			contractName = json.getString("arbiType");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getContractName() {
		return contractName;
	}
}
