/*
 * Holds seventeen string properties: contractId, contractName, underlying, deliveryMonth, and the
 * price fields openPrice, closePrice, highPrice, lowPrice, settlePrice and preSettlePrice. It also
 * holds volume, openInterest, upperLimit, lowerLimit, marginRate, tickSize and multiplier. Each
 * has a getter and setter, and nothing is validated or converted.
 */
package com.neusoft.dcemobile.model;

/**
 * 品种交易参数（getVarietyPara.do）
 */
public class ContractDetail {

	/** 品种名称 */
	private String contractId;

	/** 日常保证金 */
	private String contractName;

	/** 上市月涨跌停板 */
	private String underlying;

	/** 新上市月涨跌停板 */
	private String deliveryMonth;

	/** 交割月涨跌停板 */
	private String openPrice;

	/** 第N月交易保证金 */
	private String closePrice;

	/** 第N月结算保证金 */
	private String highPrice;

	/** 第N月涨跌停板 */
	private String lowPrice;

	/** 第N+1月交易保证金 */
	private String settlePrice;

	/** 第N+1月结算保证金 */
	private String preSettlePrice;

	/** 第N+1月涨跌停板 */
	private String volume;

	/** 第N+2月交易保证金 */
	private String openInterest;

	/** 第N+2月涨跌停板 */
	private String upperLimit;

	/** 交易手续费 */
	private String lowerLimit;

	/** 开平仓手续费 */
	private String marginRate;

	/** 交割手续费 */
	private String tickSize;

	/** 最大下单手数 */
	private String multiplier;

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getContractName() {
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public String getUnderlying() {
		return underlying;
	}

	public void setUnderlying(String underlying) {
		this.underlying = underlying;
	}

	/**
	 * deliveryMonth is kept as text, in whatever format the setter receives.
	 */
	public String getDeliveryMonth() {
		return deliveryMonth;
	}

	public void setDeliveryMonth(String deliveryMonth) {
		this.deliveryMonth = deliveryMonth;
	}

	/**
	 * Prices are stored as text exactly as set, so their formatting is preserved, but comparing
	 * them as strings does not follow numeric order: "9.5" sorts after "10.0".
	 */
	public String getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(String openPrice) {
		this.openPrice = openPrice;
	}

	public String getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(String closePrice) {
		this.closePrice = closePrice;
	}

	public String getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(String highPrice) {
		this.highPrice = highPrice;
	}

	public String getLowPrice() {
		return lowPrice;
	}

	public void setLowPrice(String lowPrice) {
		this.lowPrice = lowPrice;
	}

	public String getSettlePrice() {
		return settlePrice;
	}

	public void setSettlePrice(String settlePrice) {
		this.settlePrice = settlePrice;
	}

	public String getPreSettlePrice() {
		return preSettlePrice;
	}

	public void setPreSettlePrice(String preSettlePrice) {
		this.preSettlePrice = preSettlePrice;
	}

	/**
	 * volume and openInterest are also strings and must be parsed before they are summed or
	 * compared.
	 */
	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getOpenInterest() {
		return openInterest;
	}

	public void setOpenInterest(String openInterest) {
		this.openInterest = openInterest;
	}

	/**
	 * upperLimit and lowerLimit are independent, and nothing here checks that the lower one is not
	 * above the upper one.
	 */
	public String getUpperLimit() {
		return upperLimit;
	}

	public void setUpperLimit(String upperLimit) {
		this.upperLimit = upperLimit;
	}

	public String getLowerLimit() {
		return lowerLimit;
	}

	public void setLowerLimit(String lowerLimit) {
		this.lowerLimit = lowerLimit;
	}

	/**
	 * marginRate is kept unparsed, so its scale is whatever the supplied value uses.
	 */
	public String getMarginRate() {
		return marginRate;
	}

	public void setMarginRate(String marginRate) {
		this.marginRate = marginRate;
	}

	public String getTickSize() {
		return tickSize;
	}

	public void setTickSize(String tickSize) {
		this.tickSize = tickSize;
	}

	/**
	 * multiplier is a string too. A value such as price times multiplier needs both parsed first:
	 * "3500" and "10" give 35000.
	 */
	public String getMultiplier() {
		return multiplier;
	}

	public void setMultiplier(String multiplier) {
		this.multiplier = multiplier;
	}
}
