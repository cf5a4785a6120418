/*
 * Holds three float readings, rsi5, rsi9 and rsi14, each stored as given and 0 until set; nothing
 * here computes them or keeps them within a range.
 */
package com.neusoft.dcemobile.model;

/**
 * RSI 指标点
 */
public class VolumeStats {

	/** RSI1 */
	private float rsi5;

	/** RSI2 */
	private float rsi9;

	/** RSI3 */
	private float rsi14;

	public float getRsi5() {
		return rsi5;
	}

	public void setRsi5(float rsi5) {
		this.rsi5 = rsi5;
	}

	public float getRsi9() {
		return rsi9;
	}

	public void setRsi9(float rsi9) {
		this.rsi9 = rsi9;
	}

	public float getRsi14() {
		return rsi14;
	}

	public void setRsi14(float rsi14) {
		this.rsi14 = rsi14;
	}
}
