/*
 * Pairs a label with its detail text for one display row; both are plain strings, null until set.
 */
package com.neusoft.dcemobile.model;

/**
 * 对话框中的一行：标签与内容
 */
public class ItemInfo {

	/** 标签 */
	private String label;

	/** 内容 */
	private String detail;

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
