package com.neusoft.dcemobile.views;

/**
 * 面板打开/关闭监听
 */
public interface PanelListener {

	/**
	 * 面板关闭后
	 */
	void onPanelClosed();

	/**
	 * 面板打开后
	 */
	void onPanelOpened(Panel panel);
}
