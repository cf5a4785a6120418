/*
 * Holds a single float reading, which is 0 until setWr is called.
 */
package com.neusoft.dcemobile.model;

/**
 * 威廉指标点
 */
public class RateHolder {

	/** %R 值 */
	private float wr;

	public float getWr() {
		return wr;
	}

	public void setWr(float wr) {
		this.wr = wr;
	}
}
