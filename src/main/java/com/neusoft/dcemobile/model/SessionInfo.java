/*
 * Holds three independent strings, token, userId and sessionKey, behind plain accessors; nothing
 * here validates or links them, and each reads as null until its setter runs.
 */
package com.neusoft.dcemobile.model;

/**
 * 首页滚动栏目
 */
public class SessionInfo {

	/** 编号 */
	private String token;

	/** 标题 */
	private String userId;

	/** 类型（con 为行业大会） */
	private String sessionKey;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}
}
