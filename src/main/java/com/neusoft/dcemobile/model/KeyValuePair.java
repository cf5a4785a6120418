/*
 * Holds a single key and value as strings; setting one leaves the other untouched, and both start
 * null.
 */
package com.neusoft.dcemobile.model;

/**
 * 名称与取值
 */
public class KeyValuePair {

	/** 名称 */
	private String key;

	/** 取值 */
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
