/*
 * Holds one ranking row as strings: amount and its share, member id and name, rank, and quantity
 * and its share.
 */
package com.neusoft.dcemobile.model;

/**
 * 会员成交排名行
 */
public class MemberAmount {

	/** 成交额 */
	private String amt;

	/** 成交额比重 */
	private String amtRatio;

	/** 会员号 */
	private String memberId;

	/** 会员简称 */
	private String memberName;

	/** 名次 */
	private String num;

	/** 成交量 */
	private String qty;

	/** 成交量比重 */
	private String qtyRatio;

	public String getAmt() {
		return amt;
	}

	public void setAmt(String amt) {
		this.amt = amt;
	}

	/**
	 * amtRatio and qtyRatio are stored as given; the class does not compute them from amt or qty,
	 * so a ratio stays whatever the source sent.
	 */
	public String getAmtRatio() {
		return amtRatio;
	}

	public void setAmtRatio(String amtRatio) {
		this.amtRatio = amtRatio;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * num is text; compare it as an integer, since "10" sorts before "2" as a string.
	 */
	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getQtyRatio() {
		return qtyRatio;
	}

	public void setQtyRatio(String qtyRatio) {
		this.qtyRatio = qtyRatio;
	}
}
