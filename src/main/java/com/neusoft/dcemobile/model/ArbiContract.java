/*
 * Stores an arbiContractId plus maxHand, minHand and tick, all as strings with simple accessors.
 * Because the hand limits and tick are text here, they must be parsed before any comparison or
 * arithmetic.
 */
package com.neusoft.dcemobile.model;

/**
 * 套利合约（getFtrArbiContractList.do 列表项）
 */
public class ArbiContract {

	/** 套利合约号 */
	private String arbiContractId;

	/** 最大下单手数 */
	private String maxHand;

	/** 最小下单手数 */
	private String minHand;

	/** 最小变动价位 */
	private String tick;

	public String getArbiContractId() {
		return arbiContractId;
	}

	public void setArbiContractId(String arbiContractId) {
		this.arbiContractId = arbiContractId;
	}

	public String getMaxHand() {
		return maxHand;
	}

	public void setMaxHand(String maxHand) {
		this.maxHand = maxHand;
	}

	public String getMinHand() {
		return minHand;
	}

	public void setMinHand(String minHand) {
		this.minHand = minHand;
	}

	public String getTick() {
		return tick;
	}

	public void setTick(String tick) {
		this.tick = tick;
	}
}
