/*
 * Holds one intent entry as strings: delivery month, quantity, buy/sell flag, warehouse-bill flag,
 * quality, address and contact details. Nothing links the fields, each setter stores its argument
 * as given, and unset fields read back as null.
 */
package com.neusoft.dcemobile.model;

/**
 * 期转现意向（getMemberFtsReqList.do 列表项）
 */
public class DeliveryItem {

	/** 交割月份 */
	private String delivMonth;

	/** 数量 */
	private String qty;

	/** 买卖方向 */
	private String bsFlag;

	/** 有无仓单 */
	private String ifWbill;

	/** 质量标准 */
	private String quality;

	/** 交货地点 */
	private String address;

	/** 联系人 */
	private String contactMan;

	/** 联系方式 */
	private String contactWay;

	public String getDelivMonth() {
		return delivMonth;
	}

	public void setDelivMonth(String delivMonth) {
		this.delivMonth = delivMonth;
	}

	public String getQty() {
		return qty;
	}

	public void setQty(String qty) {
		this.qty = qty;
	}

	/**
	 * bsFlag is returned as stored; this class defines no set of allowed codes, so callers must
	 * map the value themselves.
	 */
	public String getBsFlag() {
		return bsFlag;
	}

	public void setBsFlag(String bsFlag) {
		this.bsFlag = bsFlag;
	}

	/**
	 * ifWbill is a string, not a boolean, so test it with equals rather than treating it as a
	 * truth value.
	 */
	public String getIfWbill() {
		return ifWbill;
	}

	public void setIfWbill(String ifWbill) {
		this.ifWbill = ifWbill;
	}

	public String getQuality() {
		return quality;
	}

	public void setQuality(String quality) {
		this.quality = quality;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getContactMan() {
		return contactMan;
	}

	public void setContactMan(String contactMan) {
		this.contactMan = contactMan;
	}

	public String getContactWay() {
		return contactWay;
	}

	public void setContactWay(String contactWay) {
		this.contactWay = contactWay;
	}
}
