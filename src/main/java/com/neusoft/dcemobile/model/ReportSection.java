/*
 * Groups one ranking table: a title, three column headings and the list of BidAskPair rows shown
 * beneath them, each field behind a plain getter and setter.
 */
package com.neusoft.dcemobile.model;

import java.util.ArrayList;

/**
 * 排名分组
 */
public class ReportSection {

	/** 标题 */
	private String title;

	/** 第一列标题 */
	private String subtitle;

	/** 第二列标题 */
	private String date;

	/** 第三列标题（可为空） */
	private String summary;

	/** 排名明细 */
	private ArrayList<BidAskPair> items;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this section. It is null
	 * until setItems runs, and setItems keeps the caller's list rather than a copy.
	 */
	public ArrayList<BidAskPair> getItems() {
		return items;
	}

	public void setItems(ArrayList<BidAskPair> items) {
		this.items = items;
	}
}
