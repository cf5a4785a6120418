/*
 * Pairs a variety id with its display name. It is Serializable and has only String fields, so it
 * can be passed whole through a Bundle or an Intent extra.
 */
package com.neusoft.dcemobile.model;

import java.io.Serializable;

/**
 * 品种
 */
public class Variety implements Serializable {

	/** 品种代码 */
	private String varietyId;

	/** 品种名称 */
	private String name;

	public String getVarietyId() {
		return varietyId;
	}

	public void setVarietyId(String varietyId) {
		this.varietyId = varietyId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
