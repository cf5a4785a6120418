package com.neusoft.dcemobile.views;

/**
 * 头部导航栏（品种）选择监听
 */
public interface ContractPanelListener {

	/**
	 * 选中导航栏第 index 项
	 */
	void selectTab(int index);
}
