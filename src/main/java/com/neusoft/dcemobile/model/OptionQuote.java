/*
 * Holds one quote-table row: contract id and name, last price with its change and change percent,
 * volumes, open interest and its changes, settlement, open, high, low and close prices, and the
 * best ask and bid. Every value is a string stored as received, and none is derived from another
 * inside the class.
 */
package com.neusoft.dcemobile.model;

/**
 * 合约行情（期货、套利与期权报价表的一行）
 */
public class OptionQuote {

	/** 合约（期权链中为行权价） */
	private String contractId;

	/** 合约名称 */
	private String contractName;

	/** 最新价 */
	private String lastPrice;

	/** 涨跌幅 */
	private String priceChgPer;

	/** 成交量 */
	private String matchTotQty;

	/** 现手 */
	private String lastMatchQty;

	/** 持仓量 */
	private String openInterest;

	/** 持仓量变化 */
	private String interestChg;

	/** 今结算参考价 */
	private String clearPrice;

	/** 昨结算价 */
	private String lastClearPrice;

	/** 开盘价 */
	private String openPrice;

	/** 最高价 */
	private String highPrice;

	/** 最低价 */
	private String lowPrice;

	/** 涨跌 */
	private String priceChg;

	/** 卖价 */
	private String askPrice;

	/** 卖量 */
	private String askQty;

	/** 买价 */
	private String bidPrice;

	/** 买量 */
	private String bidQty;

	/** 日增仓 */
	private String dayInterestChg;

	/** 收盘价 */
	private String closePrice;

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

	/**
	 * lastPrice is not tied to priceChg or priceChgPer; a caller that derives the change from
	 * lastPrice 105 and lastClearPrice 100 gets 5 and 5.00 percent, but the class stores whatever
	 * text it is given.
	 */
	public String getLastPrice() {
		return lastPrice;
	}

	public void setLastPrice(String lastPrice) {
		this.lastPrice = lastPrice;
	}

	public String getPriceChgPer() {
		return priceChgPer;
	}

	public void setPriceChgPer(String priceChgPer) {
		this.priceChgPer = priceChgPer;
	}

	/**
	 * matchTotQty and lastMatchQty are separate strings; the class does not add lastMatchQty into
	 * the total.
	 */
	public String getMatchTotQty() {
		return matchTotQty;
	}

	public void setMatchTotQty(String matchTotQty) {
		this.matchTotQty = matchTotQty;
	}

	public String getLastMatchQty() {
		return lastMatchQty;
	}

	public void setLastMatchQty(String lastMatchQty) {
		this.lastMatchQty = lastMatchQty;
	}

	public String getOpenInterest() {
		return openInterest;
	}

	public void setOpenInterest(String openInterest) {
		this.openInterest = openInterest;
	}

	/**
	 * interestChg and dayInterestChg are distinct fields; setting one leaves the other unchanged.
	 */
	public String getInterestChg() {
		return interestChg;
	}

	public void setInterestChg(String interestChg) {
		this.interestChg = interestChg;
	}

	public String getClearPrice() {
		return clearPrice;
	}

	public void setClearPrice(String clearPrice) {
		this.clearPrice = clearPrice;
	}

	public String getLastClearPrice() {
		return lastClearPrice;
	}

	public void setLastClearPrice(String lastClearPrice) {
		this.lastClearPrice = lastClearPrice;
	}

	public String getOpenPrice() {
		return openPrice;
	}

	public void setOpenPrice(String openPrice) {
		this.openPrice = openPrice;
	}

	/**
	 * highPrice, lowPrice, openPrice and closePrice are stored independently, so nothing stops a
	 * low above the high; validate after parsing if that matters.
	 */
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

	public String getPriceChg() {
		return priceChg;
	}

	public void setPriceChg(String priceChg) {
		this.priceChg = priceChg;
	}

	/**
	 * Each ask and bid pair holds one price level; to compare ask against bid, parse both, since
	 * string order ranks "99" above "100".
	 */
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

	public String getDayInterestChg() {
		return dayInterestChg;
	}

	public void setDayInterestChg(String dayInterestChg) {
		this.dayInterestChg = dayInterestChg;
	}

	public String getClosePrice() {
		return closePrice;
	}

	public void setClosePrice(String closePrice) {
		this.closePrice = closePrice;
	}
}
