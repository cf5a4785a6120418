/*
 * Holds thirteen string fields for one contract: contractId, clearPrice, tick, refPrice,
 * specNewBuy, specNewSell, hedgeNewBuy, hedgeNewSell, unit, riseLimit, fallLimit, maxHand and
 * minHand. Most have both a getter and a setter, but clearPrice, refPrice and unit only have
 * setters, so once set they cannot be read through this class.
 */
package com.neusoft.dcemobile.model;

/**
 * 下单用期货合约（getContractNamesForOrder.do 列表项）
 */
public class ContractInfo {

	/** 合约 */
	private String contractId;

	/** 结算价 */
	private String clearPrice;

	/** 最小变动价位 */
	private String tick;

	/** 参考价 */
	private String refPrice;

	/** 投机买开仓每手保证金 */
	private String specNewBuy;

	/** 投机卖开仓每手保证金 */
	private String specNewSell;

	/** 套保买开仓每手保证金 */
	private String hedgeNewBuy;

	/** 套保卖开仓每手保证金 */
	private String hedgeNewSell;

	/** 交易单位 */
	private String unit;

	/** 涨停价 */
	private String riseLimit;

	/** 跌停价 */
	private String fallLimit;

	/** 最大下单手数 */
	private String maxHand;

	/** 最小下单手数 */
	private String minHand;

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public void setClearPrice(String clearPrice) {
		this.clearPrice = clearPrice;
	}

	public String getTick() {
		return tick;
	}

	public void setTick(String tick) {
		this.tick = tick;
	}

	public void setRefPrice(String refPrice) {
		this.refPrice = refPrice;
	}

	public String getSpecNewBuy() {
		return specNewBuy;
	}

	public void setSpecNewBuy(String specNewBuy) {
		this.specNewBuy = specNewBuy;
	}

	public String getSpecNewSell() {
		return specNewSell;
	}

	public void setSpecNewSell(String specNewSell) {
		this.specNewSell = specNewSell;
	}

	public String getHedgeNewBuy() {
		return hedgeNewBuy;
	}

	public void setHedgeNewBuy(String hedgeNewBuy) {
		this.hedgeNewBuy = hedgeNewBuy;
	}

	public String getHedgeNewSell() {
		return hedgeNewSell;
	}

	public void setHedgeNewSell(String hedgeNewSell) {
		this.hedgeNewSell = hedgeNewSell;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * riseLimit and fallLimit are plain text, and a price range needs both parsed: "3600" and
	 * "3400" bound prices to 3400 through 3600.
	 */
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

	/**
	 * maxHand and minHand are strings as well, and nothing here checks that minHand is not above
	 * maxHand.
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
}
