/*
 * Holds a variety's monthly figures for volume, turnover and open interest, each as this month's
 * value, the same period last year and the balance between them. All nine are strings set one by
 * one, and the class never derives a balance itself.
 */
package com.neusoft.dcemobile.model;

/**
 * 品种月度统计（getVarietyStat.do）
 */
public class MonthlyStats {

	/** 本月成交量 */
	private String thisMonthVolume;

	/** 去年同期成交量 */
	private String priorVolume;

	/** 成交量增减 */
	private String volumeBalance;

	/** 本月成交额 */
	private String thisMonthTurnover;

	/** 去年同期成交额 */
	private String priorTurnover;

	/** 成交额增减 */
	private String turnoverBalance;

	/** 本月持仓量 */
	private String thisMonthOpenInterest;

	/** 去年同期持仓量 */
	private String priorOpenInterest;

	/** 持仓量增减 */
	private String openInterestBalance;

	public String getThisMonthVolume() {
		return thisMonthVolume;
	}

	public void setThisMonthVolume(String thisMonthVolume) {
		this.thisMonthVolume = thisMonthVolume;
	}

	public String getPriorVolume() {
		return priorVolume;
	}

	public void setPriorVolume(String priorVolume) {
		this.priorVolume = priorVolume;
	}

	/**
	 * volumeBalance is stored, not computed, so nothing forces it to equal thisMonthVolume minus
	 * priorVolume; when it does, 1200 this month and 1000 prior give a balance of 200.
	 */
	public String getVolumeBalance() {
		return volumeBalance;
	}

	public void setVolumeBalance(String volumeBalance) {
		this.volumeBalance = volumeBalance;
	}

	public String getThisMonthTurnover() {
		return thisMonthTurnover;
	}

	public void setThisMonthTurnover(String thisMonthTurnover) {
		this.thisMonthTurnover = thisMonthTurnover;
	}

	public String getPriorTurnover() {
		return priorTurnover;
	}

	public void setPriorTurnover(String priorTurnover) {
		this.priorTurnover = priorTurnover;
	}

	/**
	 * turnoverBalance follows the same rule as volumeBalance and is taken exactly as set.
	 */
	public String getTurnoverBalance() {
		return turnoverBalance;
	}

	public void setTurnoverBalance(String turnoverBalance) {
		this.turnoverBalance = turnoverBalance;
	}

	public String getThisMonthOpenInterest() {
		return thisMonthOpenInterest;
	}

	public void setThisMonthOpenInterest(String thisMonthOpenInterest) {
		this.thisMonthOpenInterest = thisMonthOpenInterest;
	}

	public String getPriorOpenInterest() {
		return priorOpenInterest;
	}

	public void setPriorOpenInterest(String priorOpenInterest) {
		this.priorOpenInterest = priorOpenInterest;
	}

	/**
	 * openInterestBalance is also stored as given; parse the current and prior strings when a
	 * fresh difference is needed.
	 */
	public String getOpenInterestBalance() {
		return openInterestBalance;
	}

	public void setOpenInterestBalance(String openInterestBalance) {
		this.openInterestBalance = openInterestBalance;
	}
}
