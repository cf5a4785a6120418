/*
 * Holds one indicator point as three floats, diff, dea and bar, each 0 until set; nothing here
 * computes bar from the other two.
 */
package com.neusoft.dcemobile.model;

/**
 * MACD 指标点
 */
public class MacdPoint {

	/** DIF */
	private float diff;

	/** DEA */
	private float dea;

	/** MACD 柱 */
	private float bar;

	public float getDiff() {
		return diff;
	}

	public void setDiff(float diff) {
		this.diff = diff;
	}

	public float getDea() {
		return dea;
	}

	public void setDea(float dea) {
		this.dea = dea;
	}

	public float getBar() {
		return bar;
	}

	public void setBar(float bar) {
		this.bar = bar;
	}
}
