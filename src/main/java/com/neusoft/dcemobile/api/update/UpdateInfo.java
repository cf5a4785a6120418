/*
 * Reads errCode, rspMsg, version, downloadUrl and forceUpdate as strings from an update-check
 * response, and interprets none of them.
 */
package com.neusoft.dcemobile.api.update;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新信息 应答类
 *
 */
public final class UpdateInfo extends BaseResponse {
	//最新版本号（"-" 表示无）
	private String version;
	//下载地址（"-" 表示无）
	private String downloadUrl;
	//是否强制更新（"1" 强制）
	private String forceUpdate;

	@Override
	public final void parseJson(JSONObject jsonObject) {
		try {
			setErrCode(jsonObject.getString("errCode"));
			setRspMsg(jsonObject.getString("rspMsg"));
			// A missing key stops parsing at that point. That field and the ones after it stay
			// unset (null on a new object), and the exception is only printed.
			version = jsonObject.getString("version");
			downloadUrl = jsonObject.getString("downloadUrl");
			forceUpdate = jsonObject.getString("forceUpdate");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public final String getVersion() {
		return version;
	}

	public final String getDownloadUrl() {
		return downloadUrl;
	}

	public final String getForceUpdate() {
		return forceUpdate;
	}
}
