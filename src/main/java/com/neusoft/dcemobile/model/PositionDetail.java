/*
 * Holds one matching row as strings: contract, match date, buyer and seller member and client ids,
 * quantity and delivery price.
 */
package com.neusoft.dcemobile.model;

/**
 * 交割配对（getDeliveryMatchList.do 列表项）
 */
public class PositionDetail {

	/** 合约 */
	private String contractId;

	/** 配对日期 */
	private String matchDate;

	/** 买会员号 */
	private String buyMemberId;

	/** 买客户号 */
	private String buyClientId;

	/** 配对手数 */
	private String deliveryQty;

	/** 卖会员号 */
	private String sellMemberId;

	/** 卖客户号 */
	private String sellClientId;

	/** 交割结算价 */
	private String deliveryPrice;

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	/**
	 * matchDate is stored as given, with no date parsing or format check.
	 */
	public String getMatchDate() {
		return matchDate;
	}

	public void setMatchDate(String matchDate) {
		this.matchDate = matchDate;
	}

	/**
	 * The buy-side and sell-side ids are four independent fields; the class does not check that
	 * buyer and seller differ.
	 */
	public String getBuyMemberId() {
		return buyMemberId;
	}

	public void setBuyMemberId(String buyMemberId) {
		this.buyMemberId = buyMemberId;
	}

	public String getBuyClientId() {
		return buyClientId;
	}

	public void setBuyClientId(String buyClientId) {
		this.buyClientId = buyClientId;
	}

	/**
	 * deliveryQty and deliveryPrice are text; a qty of "10" and price of "3500" must be parsed
	 * before multiplying to give 35000.
	 */
	public String getDeliveryQty() {
		return deliveryQty;
	}

	public void setDeliveryQty(String deliveryQty) {
		this.deliveryQty = deliveryQty;
	}

	public String getSellMemberId() {
		return sellMemberId;
	}

	public void setSellMemberId(String sellMemberId) {
		this.sellMemberId = sellMemberId;
	}

	public String getSellClientId() {
		return sellClientId;
	}

	public void setSellClientId(String sellClientId) {
		this.sellClientId = sellClientId;
	}

	public String getDeliveryPrice() {
		return deliveryPrice;
	}

	public void setDeliveryPrice(String deliveryPrice) {
		this.deliveryPrice = deliveryPrice;
	}
}
