/*
 * Carries one quote snapshot as unparsed strings: ask and bid price and quantity, both price
 * limits and the last price. Each field is null until set, and each setter stores its value
 * exactly as given.
 */
package com.neusoft.dcemobile.model;

/**
 * 下单界面的买卖盘口
 */
public class ContractQuote {

	/** 卖价 */
	private String askPrice;

	/** 卖量 */
	private String askQty;

	/** 买价 */
	private String bidPrice;

	/** 买量 */
	private String bidQty;

	/** 跌停价 */
	private String fallLimit;

	/** 涨停价 */
	private String riseLimit;

	/** 最新价 */
	private String lastPrice;

	public String getAskPrice() {
		return askPrice;
	}

	public void setAskPrice(String askPrice) {
		this.askPrice = askPrice;
	}

	public String getAskQty() {
		return askQty;
	}

	public void setAskQty(String askQty) {
		this.askQty = askQty;
	}

	public String getBidPrice() {
		return bidPrice;
	}

	public void setBidPrice(String bidPrice) {
		this.bidPrice = bidPrice;
	}

	public String getBidQty() {
		return bidQty;
	}

	public void setBidQty(String bidQty) {
		this.bidQty = bidQty;
	}

	public String getFallLimit() {
		return fallLimit;
	}

	public void setFallLimit(String fallLimit) {
		this.fallLimit = fallLimit;
	}

	/**
	 * Prices are text, so any comparison with riseLimit or fallLimit must parse first; compared as
	 * strings, "9.5" ranks above "10.0".
	 */
	public String getRiseLimit() {
		return riseLimit;
	}

	public void setRiseLimit(String riseLimit) {
		this.riseLimit = riseLimit;
	}

	public String getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}
}
