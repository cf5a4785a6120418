/*
 * Reads privacy and terms text from the privacyContext and termsContext keys, plus the inherited
 * error code and message; a missing key is only logged and leaves the fields after it unset.
 */
package com.neusoft.dcemobile.api.session;

import com.neusoft.dcemobile.api.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

public final class PrivacyTermsResponse extends BaseResponse {

	private String privacyContext;

	private String termsContext;

	public final String getTermsContext() {
		return termsContext;
	}
	
	public final String getPrivacyContext() {
		return privacyContext;
	}

	@Override
	public final void parseJson(JSONObject object) {
		try {
			setErrCode(object.getString("errCode"));
			setRspMsg(object.getString("rspMsg"));
			privacyContext = object.getString("privacyContext");
			termsContext = object.getString("termsContext");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
