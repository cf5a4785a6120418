/*
 * Holds one ranking row as strings: rank, member abbreviation, quantity with its change, and
 * buy-side and sell-side holdings, each with its own change.
 */
package com.neusoft.dcemobile.model;

/**
 * 会员成交持仓排名行
 */
public class FuturesRow {

	/** 名次 */
	private String num;

	/** 会员简称 */
	private String abbr;

	/** 成交量（持仓量） */
	private String qty;

	/** 增减 */
	private String qtySub;

	/** 持买单量 */
	private String buyQty;

	/** 持买增减 */
	private String buySub;

	/** 持卖单量 */
	private String sellQty;

	/** 持卖增减 */
	private String sellSub;

	/**
	 * num is a string, so sorting rows by it puts "10" before "2"; parse it to an int to order by
	 * rank.
	 */
	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getAbbr() {
		return abbr;
	}

	public void setAbbr(String abbr) {
		this.abbr = abbr;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	/**
	 * qtySub, buySub and sellSub are stored independently of qty, buyQty and sellQty; nothing here
	 * keeps a change consistent with its total.
	 */
	public String getQtySub() {
		return qtySub;
	}

	public void setQtySub(String qtySub) {
		this.qtySub = qtySub;
	}

	public String getBuyQty() {
		return buyQty;
	}

	public void setBuyQty(String buyQty) {
		this.buyQty = buyQty;
	}

	public String getBuySub() {
		return buySub;
	}

	public void setBuySub(String buySub) {
		this.buySub = buySub;
	}

	public String getSellQty() {
		return sellQty;
	}

	public void setSellQty(String sellQty) {
		this.sellQty = sellQty;
	}

	public String getSellSub() {
		return sellSub;
	}

	public void setSellSub(String sellSub) {
		this.sellSub = sellSub;
	}
}
