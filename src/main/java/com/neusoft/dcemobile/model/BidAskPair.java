/*
 * Holds four independent strings, bidCode, bidName, askCode and askName, each with a getter and
 * setter. No field is required, so any of them may be null when read.
 */
package com.neusoft.dcemobile.model;

/**
 * 排名明细行（名称与数值，可为空）
 */
public class BidAskPair {

	/** 名称 */
	private String bidCode;

	/** 得分 */
	private String bidName;

	/** 收益 */
	private String askCode;

	/** 夏普比率 */
	private String askName;

	public String getBidCode() {
		return bidCode;
	}

	public void setBidCode(String bidCode) {
		this.bidCode = bidCode;
	}

	public String getBidName() {
		return bidName;
	}

	public void setBidName(String bidName) {
		this.bidName = bidName;
	}

	public String getAskCode() {
		return askCode;
	}

	public void setAskCode(String askCode) {
		this.askCode = askCode;
	}

	public String getAskName() {
		return askName;
	}

	public void setAskName(String askName) {
		this.askName = askName;
	}
}
