/*
 * Groups a title and status with a raw list of entries.
 */
package com.neusoft.dcemobile.model;

import java.util.List;

/**
 * 地图分组（会员单位或交割仓库）
 */
public class ListingGroup {

	/** 分组编号 */
	private String status;

	/** 分组名称 */
	private String title;

	/** 分组下的地址（AddressInfo） */
	private List entries;

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * entries is a raw List, so elements come back as Object and need a cast; the list itself is
	 * returned, not a copy.
	 */
	public List getEntries() {
		return entries;
	}

	public void setEntries(List entries) {
		this.entries = entries;
	}
}
