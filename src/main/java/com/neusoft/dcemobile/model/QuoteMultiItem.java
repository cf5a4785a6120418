/*
 * Carries one contract's figures over a period as a single list entry. For volume, turnover and
 * the Openi fields it holds a total, a maximum and a minimum, each with its own date, and a daily
 * average; it also holds open, close, high, low and clear prices. Every field is a String kept
 * exactly as set, so no parsing, rounding or unit conversion happens here, and a field never set
 * reads as null. Each value has its own getter and setter, and the class keeps no derived state.
 */
package com.neusoft.dcemobile.model;

/**
 * 合约历史统计（getContractMostQuotList.do 列表项）
 */
public class QuoteMultiItem {

	/** 合约 */
	private String contractId;

	/** 成交量合计 */
	private String sumAmount;

	/** 最大成交量 */
	private String maxAmount;

	/** 最大成交量日期 */
	private String maxAmountDate;

	/** 最小成交量 */
	private String minAmount;

	/** 最小成交量日期 */
	private String minAmountDate;

	/** 日均成交量 */
	private String avgAmount;

	/** 成交额合计 */
	private String sumTurnover;

	/** 最大成交额 */
	private String maxTurnover;

	/** 最大成交额日期 */
	private String maxTurnoverDate;

	/** 最小成交额 */
	private String minTurnover;

	/** 最小成交额日期 */
	private String minTurnoverDate;

	/** 日均成交额 */
	private String avgTurnover;

	/** 持仓量合计 */
	private String sumOpeni;

	/** 最大持仓量 */
	private String maxOpeni;

	/** 最大持仓量日期 */
	private String maxOpeniDate;

	/** 最小持仓量 */
	private String minOpeni;

	/** 最小持仓量日期 */
	private String minOpeniDate;

	/** 日均持仓量 */
	private String avgOpeni;

	/** 开盘价 */
	private String open;

	/** 收盘价 */
	private String close;

	/** 最高价 */
	private String high;

	/** 最高价日期 */
	private String highDate;

	/** 最低价 */
	private String low;

	/** 最低价日期 */
	private String lowDate;

	/** 结算价 */
	private String clearPrice;

	/**
	 * Names the contract the remaining figures describe; it is kept as an opaque string.
	 */
	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	/**
	 * The sum, max, min and average volume fields are independent strings. The average is not
	 * computed from the sum here, so a caller that compares them must parse each value itself.
	 */
	public String getSumAmount() {
		return sumAmount;
	}

	public void setSumAmount(String sumAmount) {
		this.sumAmount = sumAmount;
	}

	public String getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(String maxAmount) {
		this.maxAmount = maxAmount;
	}

	/**
	 * Set this together with setMaxAmount when filling a record; setting only one leaves a value
	 * whose date is null, or left over from an earlier fill of the same object.
	 */
	public String getMaxAmountDate() {
		return maxAmountDate;
	}

	public void setMaxAmountDate(String maxAmountDate) {
		this.maxAmountDate = maxAmountDate;
	}

	public String getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(String minAmount) {
		this.minAmount = minAmount;
	}

	public String getMinAmountDate() {
		return minAmountDate;
	}

	public void setMinAmountDate(String minAmountDate) {
		this.minAmountDate = minAmountDate;
	}

	public String getAvgAmount() {
		return avgAmount;
	}

	public void setAvgAmount(String avgAmount) {
		this.avgAmount = avgAmount;
	}

	/**
	 * Turnover figures follow the same sum, max, min and average pattern as volume, with one date
	 * field per extreme.
	 */
	public String getSumTurnover() {
		return sumTurnover;
	}

	public void setSumTurnover(String sumTurnover) {
		this.sumTurnover = sumTurnover;
	}

	public String getMaxTurnover() {
		return maxTurnover;
	}

	public void setMaxTurnover(String maxTurnover) {
		this.maxTurnover = maxTurnover;
	}

	public String getMaxTurnoverDate() {
		return maxTurnoverDate;
	}

	public void setMaxTurnoverDate(String maxTurnoverDate) {
		this.maxTurnoverDate = maxTurnoverDate;
	}

	public String getMinTurnover() {
		return minTurnover;
	}

	public void setMinTurnover(String minTurnover) {
		this.minTurnover = minTurnover;
	}

	public String getMinTurnoverDate() {
		return minTurnoverDate;
	}

	public void setMinTurnoverDate(String minTurnoverDate) {
		this.minTurnoverDate = minTurnoverDate;
	}

	public String getAvgTurnover() {
		return avgTurnover;
	}

	public void setAvgTurnover(String avgTurnover) {
		this.avgTurnover = avgTurnover;
	}

	/**
	 * The Openi fields repeat that pattern, each extreme again paired with its own date field.
	 */
	public String getSumOpeni() {
		return sumOpeni;
	}

	public void setSumOpeni(String sumOpeni) {
		this.sumOpeni = sumOpeni;
	}

	public String getMaxOpeni() {
		return maxOpeni;
	}

	public void setMaxOpeni(String maxOpeni) {
		this.maxOpeni = maxOpeni;
	}

	public String getMaxOpeniDate() {
		return maxOpeniDate;
	}

	public void setMaxOpeniDate(String maxOpeniDate) {
		this.maxOpeniDate = maxOpeniDate;
	}

	public String getMinOpeni() {
		return minOpeni;
	}

	public void setMinOpeni(String minOpeni) {
		this.minOpeni = minOpeni;
	}

	public String getMinOpeniDate() {
		return minOpeniDate;
	}

	public void setMinOpeniDate(String minOpeniDate) {
		this.minOpeniDate = minOpeniDate;
	}

	public String getAvgOpeni() {
		return avgOpeni;
	}

	public void setAvgOpeni(String avgOpeni) {
		this.avgOpeni = avgOpeni;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getClose() {
		return close;
	}

	public void setClose(String close) {
		this.close = close;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	/**
	 * highDate and lowDate record when those extremes occurred; open and close have no date field.
	 */
	public String getHighDate() {
		return highDate;
	}

	public void setHighDate(String highDate) {
		this.highDate = highDate;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getLowDate() {
		return lowDate;
	}

	public void setLowDate(String lowDate) {
		this.lowDate = lowDate;
	}

	/**
	 * clearPrice is stored on its own and is not derived from close or any other field.
	 */
	public String getClearPrice() {
		return clearPrice;
	}

	public void setClearPrice(String clearPrice) {
		this.clearPrice = clearPrice;
	}
}
