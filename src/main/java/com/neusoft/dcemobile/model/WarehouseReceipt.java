/*
 * Holds one daily row as seven strings behind plain accessors. Nothing here checks that the
 * figures agree: qty is not computed as lastQty plus registeredQty minus cancelledQty, and diff is
 * not derived from qty and lastQty. They are only as consistent as the source that filled them.
 * All values stay strings, so callers must parse them before doing arithmetic.
 */
package com.neusoft.dcemobile.model;

/**
 * 仓单日报（getWhAbbrDailyList.do 列表项）
 */
public class WarehouseReceipt {

	/** 日期 */
	private String genDate;

	/** 仓库简称 */
	private String warehouse;

	/** 昨日仓单量 */
	private String lastQty;

	/** 注册仓单量 */
	private String registeredQty;

	/** 注销仓单量 */
	private String cancelledQty;

	/** 今日仓单量 */
	private String qty;

	/** 增减 */
	private String diff;

	public String getGenDate() {
		return genDate;
	}

	public void setGenDate(String genDate) {
		this.genDate = genDate;
	}

	public String getWarehouse() {
		return warehouse;
	}

	public void setWarehouse(String warehouse) {
		this.warehouse = warehouse;
	}

	public String getLastQty() {
		return lastQty;
	}

	public void setLastQty(String lastQty) {
		this.lastQty = lastQty;
	}

	public String getRegisteredQty() {
		return registeredQty;
	}

	public void setRegisteredQty(String registeredQty) {
		this.registeredQty = registeredQty;
	}

	public String getCancelledQty() {
		return cancelledQty;
	}

	public void setCancelledQty(String cancelledQty) {
		this.cancelledQty = cancelledQty;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	public String getDiff() {
		return diff;
	}

	public void setDiff(String diff) {
		this.diff = diff;
	}
}
