/*
 * Holds one order row: batch, local and system order numbers, contract, time, status text and
 * code, buy/sell, open/close and hedge flags, order type, price, stop price, quantity and
 * remaining quantity. All are strings filled through setters, and no field is derived from
 * another.
 */
package com.neusoft.dcemobile.model;

/**
 * 委托（getOrdersInfo.do 列表项）
 */
public class OrderItem {

	/** 批次号 */
	private String orderBatchNo;

	/** 本地委托号 */
	private String localOrderNo;

	/** 系统委托号 */
	private String sysOrderNo;

	/** 合约 */
	private String contractId;

	/** 时间 */
	private String time;

	/** 状态 */
	private String orderStatus;

	/** 买卖 */
	private String bsFlag;

	/** 开平 */
	private String eoFlag;

	/** 委托类型 */
	private String orderType;

	/** 价格 */
	private String price;

	/** 止损（止盈）价 */
	private String stopPrice;

	/** 数量 */
	private String qty;

	/** 投保 */
	private String shFlag;

	/** 剩余数量 */
	private String qtyTotOriginal;

	/** 状态代码 */
	private String orderStatusId;

	public String getOrderBatchNo() {
		return orderBatchNo;
	}

	public void setOrderBatchNo(String orderBatchNo) {
		this.orderBatchNo = orderBatchNo;
	}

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

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	/**
	 * bsFlag, eoFlag and shFlag are flag strings stored as received; compare them with equals,
	 * never ==, since equal text may sit in different String objects.
	 */
	public String getBsFlag() {
		return bsFlag;
	}

	public void setBsFlag(String bsFlag) {
		this.bsFlag = bsFlag;
	}

	public String getEoFlag() {
		return eoFlag;
	}

	public void setEoFlag(String eoFlag) {
		this.eoFlag = eoFlag;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	/**
	 * stopPrice is set independently of price and orderType, and stays null unless setStopPrice is
	 * called.
	 */
	public String getStopPrice() {
		return stopPrice;
	}

	public void setStopPrice(String stopPrice) {
		this.stopPrice = stopPrice;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getShFlag() {
		return shFlag;
	}

	public void setShFlag(String shFlag) {
		this.shFlag = shFlag;
	}

	/**
	 * qtyTotOriginal and qty are kept apart and never reconciled here; parse both before
	 * subtracting one from the other.
	 */
	public String getQtyTotOriginal() {
		return qtyTotOriginal;
	}

	public void setQtyTotOriginal(String qtyTotOriginal) {
		this.qtyTotOriginal = qtyTotOriginal;
	}

	/**
	 * orderStatusId is a code distinct from the orderStatus text; take both from the same source
	 * row, since setting one does not update the other.
	 */
	public String getOrderStatusId() {
		return orderStatusId;
	}

	public void setOrderStatusId(String orderStatusId) {
		this.orderStatusId = orderStatusId;
	}
}
