/*
 * Holds a contractId, an mwFlag string and an mwValue string, each with a getter and setter.
 * mwFlag is not checked against any set of codes here, so any string, including null, is accepted.
 */
package com.neusoft.dcemobile.model;

/**
 * 价格预警（getAlarmList.do 列表项）
 */
public class ContractFlag {

	/** 合约 */
	private String contractId;

	/** 预警类型：0 低于，1 高于 */
	private String mwFlag;

	/** 预警价格 */
	private String mwValue;

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getMwFlag() {
		return mwFlag;
	}

	public void setMwFlag(String mwFlag) {
		this.mwFlag = mwFlag;
	}

	public String getMwValue() {
		return mwValue;
	}

	public void setMwValue(String mwValue) {
		this.mwValue = mwValue;
	}
}
