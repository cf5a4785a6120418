/*
 * Holds one item's fields as strings: iid, picPath, title, content, createDateTime, extAbstract,
 * pdfUrl and pdfCount. Each field has a setter, and each except content also has a getter.
 */
package com.neusoft.dcemobile.model;

/**
 * 交易所资讯列表项
 */
public class BourseInfoItem {

	/** 资讯编号 */
	private String iid;

	/** 图片路径 */
	private String picPath;

	/** 标题 */
	private String title;

	/** 内容 */
	private String content;

	/** 发布时间 */
	private String createDateTime;

	/** 摘要 */
	private String extAbstract;

	/** PDF 地址 */
	private String pdfUrl;

	/** PDF 页数 */
	private String pdfCount;

	public String getIid() {
		return iid;
	}

	public void setIid(String iid) {
		this.iid = iid;
	}

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateDateTime() {
		return createDateTime;
	}

	public void setCreateDateTime(String createDateTime) {
		this.createDateTime = createDateTime;
	}

	public String getExtAbstract() {
		return extAbstract;
	}

	public void setExtAbstract(String extAbstract) {
		this.extAbstract = extAbstract;
	}

	public String getPdfUrl() {
		return pdfUrl;
	}

	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}

	/**
	 * pdfCount is a string, so it must be parsed before it is used as a number, for example "12"
	 * to 12.
	 */
	public String getPdfCount() {
		return pdfCount;
	}

	public void setPdfCount(String pdfCount) {
		this.pdfCount = pdfCount;
	}
}
