/*
 * Holds one exercise request as strings: local and system order numbers, contract, cancel time,
 * status text, quantity and a status code, all filled by setters.
 */
package com.neusoft.dcemobile.model;

/**
 * 期权行权申请（getOptExec.do 列表项）
 */
public class ExerciseInfo {

	/** 本地编号 */
	private String localOrderNo;

	/** 系统编号 */
	private String sysOrderNo;

	/** 合约 */
	private String contractId;

	/** 撤销时间 */
	private String cancelTime;

	/** 状态 */
	private String orderStatus;

	/** 数量 */
	private String qtyTotOriginal;

	/** 状态代码 */
	private String orderStatusId;

	public String getLocalOrderNo() {
		return localOrderNo;
	}

	public void setLocalOrderNo(String localOrderNo) {
		this.localOrderNo = localOrderNo;
	}

	public String getSysOrderNo() {
		return sysOrderNo;
	}

	public void setSysOrderNo(String sysOrderNo) {
		this.sysOrderNo = sysOrderNo;
	}

	public String getContractId() {
		return contractId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public String getCancelTime() {
		return cancelTime;
	}

	public void setCancelTime(String cancelTime) {
		this.cancelTime = cancelTime;
	}

	/**
	 * orderStatus is display text while orderStatusId is a separate code; setting one does not
	 * change the other, so both should be set from the same source row.
	 */
	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * qtyTotOriginal stays a string; parse it before any arithmetic.
	 */
	public String getQtyTotOriginal() {
		return qtyTotOriginal;
	}

	public void setQtyTotOriginal(String qtyTotOriginal) {
		this.qtyTotOriginal = qtyTotOriginal;
	}

	public void setOrderStatusId(String orderStatusId) {
		this.orderStatusId = orderStatusId;
	}
}
