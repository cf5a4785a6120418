/*
 * Describes one education item, video or document, by id, image path, title, publish time, PDF
 * link and page count, video path and abstract. It implements Serializable, and because every
 * field is a String the whole object can go through Java serialization without extra handling.
 */
package com.neusoft.dcemobile.model;

import java.io.Serializable;

/**
 * 投资者教育的视频或资料
 */
public class DocumentItem implements Serializable {

	/** 编号 */
	private String iid;

	/** 图片路径 */
	private String picPath;

	/** 标题 */
	private String title;

	/** 发布时间 */
	private String createDateTime;

	/** PDF 地址 */
	private String pdfUrl;

	/** PDF 页数 */
	private String pdfCount;

	/** 视频地址 */
	private String videoPath;

	/** 摘要 */
	private String extAbstract;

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

	public String getCreateDateTime() {
		return createDateTime;
	}

	public void setCreateDateTime(String createDateTime) {
		this.createDateTime = createDateTime;
	}

	public String getPdfUrl() {
		return pdfUrl;
	}

	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}

	/**
	 * pdfCount is a page count held as text; parse it with Integer.parseInt before using it as a
	 * number, and expect a NumberFormatException on an empty or non-numeric value.
	 */
	public String getPdfCount() {
		return pdfCount;
	}

	public void setPdfCount(String pdfCount) {
		this.pdfCount = pdfCount;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public String getExtAbstract() {
		return extAbstract;
	}

	public void setExtAbstract(String extAbstract) {
		this.extAbstract = extAbstract;
	}
}
