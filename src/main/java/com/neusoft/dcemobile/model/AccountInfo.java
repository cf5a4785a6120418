/*
 * Holds four string values, accountNo, accountName, bankName and branch, each with a plain getter
 * and setter. Nothing is validated or converted, and every field is null until its setter is
 * called.
 */
package com.neusoft.dcemobile.model;

/**
 * 涨跌停板事件（getRiseFallEventList.do 列表项）
 */
public class AccountInfo {

	/** 交易日 */
	private String accountNo;

	/** 合约 */
	private String accountName;

	/** 方向 */
	private String bankName;

	/** 次数 */
	private String branch;

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}
}
