/*
 * Turns one JSON reply into an error code, a message and a QuotaInfo built from 24 string keys
 * read in a fixed order. parseJson is the only writer of quota, so getQuota returns null until
 * parseJson has run.
 */
package com.neusoft.dcemobile.net.quota;

import com.neusoft.dcemobile.api.BaseResponse;
import com.neusoft.dcemobile.model.QuotaInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合约参数 应答类
 *
 */
public final class QuotaResponse extends BaseResponse {
	//合约参数
	private QuotaInfo quota;

	@Override
	public final void parseJson(JSONObject json) {
		try {
			// getString throws JSONException when a key is absent. A reply lacking errCode or
			// rspMsg therefore stops here before quota is replaced, leaving the previous quota,
			// which is null on first use.
			setErrCode(json.getString("errCode"));
			setRspMsg(json.getString("rspMsg"));
			// The object is created before any of its fields are read. If a later key is missing,
			// quota is left as this new object with only the keys read before the failure filled
			// in and the rest unset.
			quota = new QuotaInfo();
			quota.setSpecBuyRate(json.getString("specBuyRate"));
			quota.setSpecBuy(json.getString("specBuy"));
			quota.setRiseLimitRate(json.getString("riseLimitRate"));
			quota.setRiseLimit(json.getString("riseLimit"));
			quota.setFallLimit(json.getString("fallLimit"));
			quota.setAgentTotBuyPosiQuota(json.getString("agentTotBuyPosiQuota"));
			quota.setSelfTotBuyPosiQuota(json.getString("selfTotBuyPosiQuota"));
			quota.setClientBuyPosiQuota(json.getString("clientBuyPosiQuota"));
			quota.setFirstDate(json.getString("firstDate"));
			quota.setFirstRate(json.getString("firstRate"));
			quota.setSixthDate(json.getString("sixthDate"));
			quota.setSixthRate(json.getString("sixthRate"));
			quota.setEleventhDate(json.getString("eleventhDate"));
			quota.setEleventhRate(json.getString("eleventhRate"));
			quota.setSixteenthDate(json.getString("sixteenthDate"));
			quota.setSixteenthRate(json.getString("sixteenthRate"));
			quota.setDeliveryRiseLimit(json.getString("deliveryRiseLimit"));
			quota.setFirstAgentQuota(json.getString("firstAgentQuota"));
			quota.setFirstSelfQuota(json.getString("firstSelfQuota"));
			quota.setFirstClientQuota(json.getString("firstClientQuota"));
			quota.setTenthDate(json.getString("tenthDate"));
			quota.setTenthAgentQuota(json.getString("tenthAgentQuota"));
			quota.setTenthSelfQuota(json.getString("tenthSelfQuota"));
			quota.setTenthClientQuota(json.getString("tenthClientQuota"));
		} catch (JSONException e) {
			// The exception is only printed, not rethrown, so a caller cannot tell a partial parse
			// from a full one through this method.
			e.printStackTrace();
		}
	}

	public final QuotaInfo getQuota() {
		return quota;
	}
}
