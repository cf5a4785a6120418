/*
 * Holds one list entry as seven String fields behind plain getters and setters. Values are kept
 * exactly as set: no parsing, trimming or format check is applied, and any field left unset reads
 * as null. Unlike TradeRecord and Variety, this class is not Serializable, so it cannot be put
 * whole into a Bundle as a Serializable extra.
 */
package com.neusoft.dcemobile.model;

/**
 * 成交记录（getMatchInfo.do 列表项）
 */
public class UserProfile {

	/** 合约 */
	private String name;

	/** 时间 */
	private String mobile;

	/** 买卖 */
	private String email;

	/** 开平 */
	private String address;

	/** 成交价 */
	private String idNumber;

	/** 成交量 */
	private String bankCard;

	/** 投保 */
	private String nickname;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIdNumber() {
		return idNumber;
	}

	public void setIdNumber(String idNumber) {
		this.idNumber = idNumber;
	}

	public String getBankCard() {
		return bankCard;
	}

	public void setBankCard(String bankCard) {
		this.bankCard = bankCard;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
