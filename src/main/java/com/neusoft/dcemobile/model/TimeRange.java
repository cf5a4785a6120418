/*
 * Holds three strings, type, startTime and endTime, each stored as given. Nothing parses the times
 * or checks that startTime comes before endTime, and unset fields read null.
 */
package com.neusoft.dcemobile.model;

/**
 * 投资者教育栏目的一项
 */
public class TimeRange {

	/** 编号 */
	private String type;

	/** 标题 */
	private String startTime;

	/** 发布时间 */
	private String endTime;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
