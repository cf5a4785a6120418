/*
 * Stores one chart point as four floats named open, close, low and high plus a string name; the
 * floats default to 0 and the name to null until set.
 */
package com.neusoft.dcemobile.model;

/**
 * 分时图的点
 */
public class KlinePoint {

	/** 最新价 */
	private float open;

	/** 均价 */
	private float close;

	/** 成交量 */
	private float low;

	/** 持仓量 */
	private float high;

	/** 时间（HHmm） */
	private String name;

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

	public float getLow() {
		return low;
	}

	public void setLow(float low) {
		this.low = low;
	}

	public float getHigh() {
		return high;
	}

	public void setHigh(float high) {
		this.high = high;
	}

	/**
	 * name is held as text; no format is checked when it is set.
	 */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
