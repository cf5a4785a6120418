/*
 * Holds one trade row of contract id, trade date and quantity as strings, filled through setters
 * and read back unchanged.
 */
package com.neusoft.dcemobile.model;

/**
 * 期转现成交（getFtsDealList.do 列表项）
 */
public class ContractTrade {

	/** 合约 */
	private String contractId;

	/** 日期 */
	private String tradeDate;

	/** 数量 */
	private String qty;

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getTradeDate() {
		return tradeDate;
	}

	public void setTradeDate(String tradeDate) {
		this.tradeDate = tradeDate;
	}

	/**
	 * qty is text; parse it before adding rows together.
	 */
	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}
}
