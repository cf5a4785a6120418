package com.neusoft.dcemobile.model;

/**
 * KDJ 指标点
 */
public class KdjPoint {

	/** K 值 */
	private float k;

	/** D 值 */
	private float d;

	/** J 值 */
	private float j;

	/**
	 * Values never set read as 0.0f, the Java default for float fields.
	 */
	public float getK() {
		return k;
	}

	public void setK(float k) {
		this.k = k;
	}

	public float getD() {
		return d;
	}

	public void setD(float d) {
		this.d = d;
	}

	public float getJ() {
		return j;
	}

	public void setJ(float j) {
		this.j = j;
	}
}
