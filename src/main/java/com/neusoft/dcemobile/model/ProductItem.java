/*
 * Holds one entry's name, content text and image URL as strings, each null until its setter runs.
 */
package com.neusoft.dcemobile.model;

/**
 * 交易平台栏目（getTerrace.do 列表项）
 */
public class ProductItem {

	/** 名称 */
	private String name;

	/** 内容 */
	private String content;

	/** 图片路径 */
	private String imgUrl;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * imgUrl is stored as given; nothing resolves or checks it.
	 */
	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
