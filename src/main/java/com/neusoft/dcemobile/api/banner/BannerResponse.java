/*
 * Reads errCode, rspMsg and imgBannerUrl from a response JSON object; a missing key stops parsing
 * there and is only logged, leaving the later fields unset.
 */
package com.neusoft.dcemobile.api.banner;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class BannerResponse extends BaseResponse {

	public final String getBannerUrl() {
		return bannerUrl;
	}

	private String bannerUrl;

	@Override
	public final void parseJson(JSONObject object) {
		try {
			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));
			bannerUrl = object.getString("imgBannerUrl");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
