/*
 * Holds a contract id and an expiration date as plain strings, set and read through paired
 * accessors; both stay null until their setters run.
 */
package com.neusoft.dcemobile.model;

/**
 * 期权标的期货合约
 */
public class ContractItem {

	/** 合约 */
	private String contractId;

	/** 到期日 */
	private String expirationDate;

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}
}
