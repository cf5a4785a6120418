/*
 * Holds one contract's parameter set as strings: margin rate and amount, price-limit rate and both
 * limits, three position quotas, and staged dates with margin rates or quotas for later points
 * before the delivery month. Each date has its companion values in separate fields, so callers
 * must pair them by name, and nothing in the class checks or derives any value.
 */
package com.neusoft.dcemobile.model;

/**
 * 合约参数（getContractPara.do）
 */
public class QuotaInfo {

	/** 保证金率 */
	private String specBuyRate;

	/** 保证金 */
	private String specBuy;

	/** 涨跌停板率 */
	private String riseLimitRate;

	/** 涨停板 */
	private String riseLimit;

	/** 跌停板 */
	private String fallLimit;

	/** 经纪会员持仓限额 */
	private String agentTotBuyPosiQuota;

	/** 非经纪会员持仓限额 */
	private String selfTotBuyPosiQuota;

	/** 客户持仓限额 */
	private String clientBuyPosiQuota;

	/** 交割月前一个月第一个交易日 */
	private String firstDate;

	/** 交割月前一个月第一个交易日保证金率 */
	private String firstRate;

	/** 交割月前一个月第六个交易日 */
	private String sixthDate;

	/** 交割月前一个月第六个交易日保证金率 */
	private String sixthRate;

	/** 交割月前一个月第十一个交易日 */
	private String eleventhDate;

	/** 交割月前一个月第十一个交易日保证金率 */
	private String eleventhRate;

	/** 交割月前一个月第十六个交易日 */
	private String sixteenthDate;

	/** 交割月前一个月第十六个交易日保证金率 */
	private String sixteenthRate;

	/** 交割月涨跌停板 */
	private String deliveryRiseLimit;

	/** 交割月前一个月第一个交易日经纪会员持仓限额 */
	private String firstAgentQuota;

	/** 交割月前一个月第一个交易日非经纪会员持仓限额 */
	private String firstSelfQuota;

	/** 交割月前一个月第一个交易日客户持仓限额 */
	private String firstClientQuota;

	/** 交割月前一个月第十个交易日 */
	private String tenthDate;

	/** 交割月前一个月第十个交易日经纪会员持仓限额 */
	private String tenthAgentQuota;

	/** 交割月前一个月第十个交易日非经纪会员持仓限额 */
	private String tenthSelfQuota;

	/** 交割月前一个月第十个交易日客户持仓限额 */
	private String tenthClientQuota;

	/**
	 * specBuyRate and specBuy are stored separately; the class never recomputes one from the
	 * other.
	 */
	public String getSpecBuyRate() {
		return specBuyRate;
	}

	public void setSpecBuyRate(String specBuyRate) {
		this.specBuyRate = specBuyRate;
	}

	public String getSpecBuy() {
		return specBuy;
	}

	public void setSpecBuy(String specBuy) {
		this.specBuy = specBuy;
	}

	/**
	 * riseLimitRate does not drive riseLimit or fallLimit here; a caller deriving them from a base
	 * price would, for a rate of 0.04 on 3000, get limits of 3120 and 2880 after parsing the text.
	 */
	public String getRiseLimitRate() {
		return riseLimitRate;
	}

	public void setRiseLimitRate(String riseLimitRate) {
		this.riseLimitRate = riseLimitRate;
	}

	public String getRiseLimit() {
		return riseLimit;
	}

	public void setRiseLimit(String riseLimit) {
		this.riseLimit = riseLimit;
	}

	public String getFallLimit() {
		return fallLimit;
	}

	public void setFallLimit(String fallLimit) {
		this.fallLimit = fallLimit;
	}

	/**
	 * These three getters return the standing quotas; the staged quotas for the first and tenth
	 * days live in their own fields and do not replace these.
	 */
	public String getAgentTotBuyPosiQuota() {
		return agentTotBuyPosiQuota;
	}

	public void setAgentTotBuyPosiQuota(String agentTotBuyPosiQuota) {
		this.agentTotBuyPosiQuota = agentTotBuyPosiQuota;
	}

	public String getSelfTotBuyPosiQuota() {
		return selfTotBuyPosiQuota;
	}

	public void setSelfTotBuyPosiQuota(String selfTotBuyPosiQuota) {
		this.selfTotBuyPosiQuota = selfTotBuyPosiQuota;
	}

	public String getClientBuyPosiQuota() {
		return clientBuyPosiQuota;
	}

	public void setClientBuyPosiQuota(String clientBuyPosiQuota) {
		this.clientBuyPosiQuota = clientBuyPosiQuota;
	}

	/**
	 * firstDate pairs with firstRate, firstAgentQuota, firstSelfQuota and firstClientQuota;
	 * setting the date alone leaves those values null.
	 */
	public String getFirstDate() {
		return firstDate;
	}

	public void setFirstDate(String firstDate) {
		this.firstDate = firstDate;
	}

	public String getFirstRate() {
		return firstRate;
	}

	public void setFirstRate(String firstRate) {
		this.firstRate = firstRate;
	}

	/**
	 * sixthDate pairs only with sixthRate; there is no quota set for the sixth day.
	 */
	public String getSixthDate() {
		return sixthDate;
	}

	public void setSixthDate(String sixthDate) {
		this.sixthDate = sixthDate;
	}

	public String getSixthRate() {
		return sixthRate;
	}

	public void setSixthRate(String sixthRate) {
		this.sixthRate = sixthRate;
	}

	/**
	 * eleventhDate pairs with eleventhRate, and sixteenthDate with sixteenthRate, in the same way.
	 */
	public String getEleventhDate() {
		return eleventhDate;
	}

	public void setEleventhDate(String eleventhDate) {
		this.eleventhDate = eleventhDate;
	}

	public String getEleventhRate() {
		return eleventhRate;
	}

	public void setEleventhRate(String eleventhRate) {
		this.eleventhRate = eleventhRate;
	}

	public String getSixteenthDate() {
		return sixteenthDate;
	}

	public void setSixteenthDate(String sixteenthDate) {
		this.sixteenthDate = sixteenthDate;
	}

	public String getSixteenthRate() {
		return sixteenthRate;
	}

	public void setSixteenthRate(String sixteenthRate) {
		this.sixteenthRate = sixteenthRate;
	}

	/**
	 * deliveryRiseLimit is a single string; the class holds no separate fall limit for the
	 * delivery month.
	 */
	public String getDeliveryRiseLimit() {
		return deliveryRiseLimit;
	}

	public void setDeliveryRiseLimit(String deliveryRiseLimit) {
		this.deliveryRiseLimit = deliveryRiseLimit;
	}

	public String getFirstAgentQuota() {
		return firstAgentQuota;
	}

	public void setFirstAgentQuota(String firstAgentQuota) {
		this.firstAgentQuota = firstAgentQuota;
	}

	public String getFirstSelfQuota() {
		return firstSelfQuota;
	}

	public void setFirstSelfQuota(String firstSelfQuota) {
		this.firstSelfQuota = firstSelfQuota;
	}

	public String getFirstClientQuota() {
		return firstClientQuota;
	}

	public void setFirstClientQuota(String firstClientQuota) {
		this.firstClientQuota = firstClientQuota;
	}

	/**
	 * tenthDate pairs with the three tenth-day quotas but with no rate, unlike the first, sixth,
	 * eleventh and sixteenth dates.
	 */
	public String getTenthDate() {
		return tenthDate;
	}

	public void setTenthDate(String tenthDate) {
		this.tenthDate = tenthDate;
	}

	public String getTenthAgentQuota() {
		return tenthAgentQuota;
	}

	public void setTenthAgentQuota(String tenthAgentQuota) {
		this.tenthAgentQuota = tenthAgentQuota;
	}

	public String getTenthSelfQuota() {
		return tenthSelfQuota;
	}

	public void setTenthSelfQuota(String tenthSelfQuota) {
		this.tenthSelfQuota = tenthSelfQuota;
	}

	/**
	 * All quota strings must be parsed before comparing positions against them; as text, "500"
	 * ranks above "1000".
	 */
	public String getTenthClientQuota() {
		return tenthClientQuota;
	}

	public void setTenthClientQuota(String tenthClientQuota) {
		this.tenthClientQuota = tenthClientQuota;
	}
}
