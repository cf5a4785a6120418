/*
 * Holds four strings named orderId, orderPrice, orderStatus and orderTime, each read and written
 * through its own getter and setter.
 */
package com.neusoft.dcemobile.model;

/**
 * 交割违约（getDeliveryBreachList.do 列表项）
 */
public class OrderInfo {

	/** 合约 */
	private String orderId;

	/** 违约金额 */
	private String orderPrice;

	/** 日期 */
	private String orderStatus;

	/** 违约数量 */
	private String orderTime;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	/**
	 * orderPrice is text; parse it before summing, as concatenating "1" and "2" yields "12", not
	 * 3.
	 */
	public String getOrderPrice() {
		return orderPrice;
	}

	public void setOrderPrice(String orderPrice) {
		this.orderPrice = orderPrice;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
}
