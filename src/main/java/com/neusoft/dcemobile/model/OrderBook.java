package com.neusoft.dcemobile.model;

import java.util.ArrayList;

/**
 * 投资者教育栏目列表（法规、联系方式等）
 */
public class OrderBook {

	/** 法律法规 */
	private ArrayList<TimeRange> bids;

	/** 联系方式 */
	private ArrayList<TimeRange> asks;

	/** 其他栏目 */
	private ArrayList<TimeRange> trades;

	public ArrayList<TimeRange> getBids() {
		return bids;
	}

	public void setBids(ArrayList<TimeRange> bids) {
		this.bids = bids;
	}

	public ArrayList<TimeRange> getAsks() {
		return asks;
	}

	public void setAsks(ArrayList<TimeRange> asks) {
		this.asks = asks;
	}

	public void setTrades(ArrayList<TimeRange> trades) {
		this.trades = trades;
	}
}
