/*
 * Holds three ArrayLists of TimeRange named bids, asks and trades.
 */
package com.neusoft.dcemobile.model;

import java.util.ArrayList;

/**
 * 投资者教育栏目列表（法规、联系方式等）
 */
public class OrderBook {

	/** 入市指南（rlist） */
	private ArrayList<TimeRange> bids;

	/** 期货法规（qlist） */
	private ArrayList<TimeRange> asks;

	/** 业务联系（ylist） */
	private ArrayList<TimeRange> trades;

	public void setBids(ArrayList<TimeRange> bids) {
		this.bids = bids;
	}

	/**
	 * The lists are stored and returned by reference, so adding to a list obtained here changes
	 * this object's contents.
	 */
	public ArrayList<TimeRange> getAsks() {
		return asks;
	}

	public void setAsks(ArrayList<TimeRange> asks) {
		this.asks = asks;
	}

	public ArrayList<TimeRange> getTrades() {
		return trades;
	}

	public void setTrades(ArrayList<TimeRange> trades) {
		this.trades = trades;
	}
}
