/*
 * Carries one contract snapshot that mixes text fields with float prices and limits. Each field is
 * stored exactly as set; no value is parsed, rounded or checked against another, so lastPrice is
 * not clamped between lowLimit and highLimit, for example. Float fields read 0 and string fields
 * read null until their setters run, and a caller cannot tell that 0 from a real zero.
 */
package com.neusoft.dcemobile.model;

/**
 * 合约快照行情（分时图与 K 线图表头）
 */
public class SymbolInfo {

	/** 合约 */
	private String symbol;

	/** 最新价 */
	private String name;

	/** 涨跌幅 */
	private String exchange;

	/** 成交量 */
	private String category;

	/** 持仓量 */
	private float lastPrice;

	/** 昨结算价 */
	private float tickSize;

	/** 最高价 */
	private String currency;

	/** 最低价 */
	private String unit;

	/** 涨跌 */
	private String remark;

	/** 开盘价 */
	private float highLimit;

	/** 收盘价 */
	private float lowLimit;

	/** 交易日 */
	private String status;

	/** 涨停价 */
	private float openPrice;

	/** 跌停价 */
	private float marginRate;

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getExchange() {
		return exchange;
	}

	public void setExchange(String exchange) {
		this.exchange = exchange;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * Prices are floats, so a decimal such as 0.1 is stored approximately; format the value before
	 * display rather than printing it raw.
	 */
	public float getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(float lastPrice) {
		this.lastPrice = lastPrice;
	}

	/**
	 * tickSize is kept beside the prices, but nothing here rounds any price to it.
	 */
	public float getTickSize() {
		return tickSize;
	}

	public void setTickSize(float tickSize) {
		this.tickSize = tickSize;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public float getHighLimit() {
		return highLimit;
	}

	public void setHighLimit(float highLimit) {
		this.highLimit = highLimit;
	}

	public void setLowLimit(float lowLimit) {
		this.lowLimit = lowLimit;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * openPrice and marginRate have no range check; a negative or NaN value is stored as given.
	 */
	public float getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(float openPrice) {
		this.openPrice = openPrice;
	}

	public float getMarginRate() {
		return marginRate;
	}

	public void setMarginRate(float marginRate) {
		this.marginRate = marginRate;
	}
}
