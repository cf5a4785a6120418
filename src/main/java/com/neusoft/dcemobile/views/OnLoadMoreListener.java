package com.neusoft.dcemobile.views;

/**
 * 下拉刷新监听
 */
public interface OnLoadMoreListener {

	/**
	 * 下拉松开后刷新列表（加载第一页）
	 */
	void onRefresh();
}
