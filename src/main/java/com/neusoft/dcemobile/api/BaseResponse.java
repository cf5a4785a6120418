/*
 * Holds the error code and response message shared by the response subclasses, which fill them by
 * overriding parseJson; the base parseJson and parseJsonWithFields leave the object unchanged.
 */
package com.neusoft.dcemobile.api;

import java.io.Serializable;

import org.json.JSONObject;

public abstract class BaseResponse implements Serializable {

	protected String errCode;

	protected String rspMsg;
	
	public final String getErrCode() {
		return errCode;
	}

	public final void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public void parseJson(JSONObject obj) {

	}

	public void parseJsonWithFields(JSONObject obj, String[] fields) {

	}

	public final String getRspMsg() {
		return rspMsg;
	}

	public final void setRspMsg(String rspMsg) {
		this.rspMsg = rspMsg;
	}
}
