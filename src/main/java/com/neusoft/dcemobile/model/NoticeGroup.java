/*
 * Holds one calendar day: its date, a contract id and an array of item strings.
 */
package com.neusoft.dcemobile.model;

/**
 * 交易日历的一天
 */
public class NoticeGroup {

	/** 日期 */
	private String calendarDate;

	/** 合约 */
	private String contractId;

	/** 提示（每行一条） */
	private String[] items;

	public String getCalendarDate() {
		return calendarDate;
	}

	public void setCalendarDate(String calendarDate) {
		this.calendarDate = calendarDate;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	/**
	 * The array is stored and returned by reference, so changes made through either side show in
	 * this object.
	 */
	public String[] getItems() {
		return items;
	}

	public void setItems(String[] items) {
		this.items = items;
	}
}
