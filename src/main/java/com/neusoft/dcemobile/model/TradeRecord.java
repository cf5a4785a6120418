/*
 * Holds one list entry as seven strings behind plain accessors, stored as received with no parsing
 * or checks. It implements Serializable, so an entry can be passed whole in an Intent extra or a
 * Bundle. Every field is a String, which is itself serializable, so the default mechanism covers
 * all of them. Adding a field of a type that is not serializable would break that.
 */
package com.neusoft.dcemobile.model;

import java.io.Serializable;

/**
 * 持仓（getOpenInterestInfo.do 列表项）
 */
public class TradeRecord implements Serializable {

	/** 合约 */
	private String code;

	/** 买卖（多/空） */
	private String name;

	/** 持仓量 */
	private String status;

	/** 可用量 */
	private String amount;

	/** 持仓均价 */
	private String time;

	/** 浮动盈亏 */
	private String remark;

	/** 投保 */
	private String type;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
