/*
 * Holds one option contract's parameters as strings: id, strike price, unit, tick, maximum and
 * minimum hand counts, both price limits and a reference price.
 */
package com.neusoft.dcemobile.model;

/**
 * 期权合约参数（getOptParamsList.do 列表项）
 */
public class OptionContract {

	/** 合约 */
	private String contractId;

	/** 行权价 */
	private String strikePrice;

	/** 交易单位 */
	private String unit;

	/** 最小变动价位 */
	private String tick;

	/** 最大下单手数 */
	private String maxHand;

	/** 最小下单手数 */
	private String minHand;

	/** 涨停价 */
	private String riseLimit;

	/** 跌停价 */
	private String fallLimit;

	/** 参考价 */
	private String refPrice;

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getStrikePrice() {
		return strikePrice;
	}

	public void setStrikePrice(String strikePrice) {
		this.strikePrice = strikePrice;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * tick is text; parse it before rounding a price to a multiple of it.
	 */
	public String getTick() {
		return tick;
	}

	public void setTick(String tick) {
		this.tick = tick;
	}

	/**
	 * maxHand and minHand are independent strings, and nothing here checks that minHand is not
	 * above maxHand; parse both before validating an order size, e.g. min "1" and max "100" give
	 * the range 1 to 100.
	 */
	public String getMaxHand() {
		return maxHand;
	}

	public void setMaxHand(String maxHand) {
		this.maxHand = maxHand;
	}

	public String getMinHand() {
		return minHand;
	}

	public void setMinHand(String minHand) {
		this.minHand = minHand;
	}

	public String getRiseLimit() {
		return riseLimit;
	}

	public void setRiseLimit(String riseLimit) {
		this.riseLimit = riseLimit;
	}

	public String getFallLimit() {
		return fallLimit;
	}

	public void setFallLimit(String fallLimit) {
		this.fallLimit = fallLimit;
	}

	public void setRefPrice(String refPrice) {
		this.refPrice = refPrice;
	}
}
