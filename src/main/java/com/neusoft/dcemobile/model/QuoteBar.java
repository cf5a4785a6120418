/*
 * Holds one daily candle: two date strings and six float measures, each behind a plain getter and
 * setter with no checks. Nothing ties the fields together. Open, close, high and low are not
 * checked to lie in order, and shortDate is not derived from date, so whoever fills the object
 * must keep them consistent. Floats read 0 until set, and both date strings start as null.
 */
package com.neusoft.dcemobile.model;

/**
 * K 线（日线）
 */
public class QuoteBar {

	/** 日期（yyyyMMdd） */
	private String date;

	/** 日期（MMdd） */
	private String shortDate;

	/** 开盘价 */
	private float open;

	/** 收盘价 */
	private float close;

	/** 最高价 */
	private float high;

	/** 最低价 */
	private float low;

	/** 成交量 */
	private float volume;

	/** 持仓量 */
	private float inventory;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getShortDate() {
		return shortDate;
	}

	public void setShortDate(String shortDate) {
		this.shortDate = shortDate;
	}

	public float getOpen() {
		return open;
	}

	public void setOpen(float open) {
		this.open = open;
	}

	public float getClose() {
		return close;
	}

	public void setClose(float close) {
		this.close = close;
	}

	public float getHigh() {
		return high;
	}

	public void setHigh(float high) {
		this.high = high;
	}

	public float getLow() {
		return low;
	}

	public void setLow(float low) {
		this.low = low;
	}

	public float getVolume() {
		return volume;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getInventory() {
		return inventory;
	}

	public void setInventory(float inventory) {
		this.inventory = inventory;
	}
}
