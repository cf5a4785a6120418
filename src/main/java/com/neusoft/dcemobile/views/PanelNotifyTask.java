/*
 * Calls onPanelOpened or onPanelClosed on the panel's listener, chosen by the flag captured when
 * the task was posted; it does nothing when no listener is set.
 */
package com.neusoft.dcemobile.views;

/**
 * 面板展开/收起完成后通知监听
 */
final class PanelNotifyTask implements Runnable {

	final Panel owner;
	private final boolean opened;

	PanelNotifyTask(Panel panel, boolean open) {
		owner = panel;
		opened = open;
	}

	@Override
	public void run() {
		if (owner.listener == null) {
			return;
		}
		if (opened) {
			owner.listener.onPanelOpened(owner);
		} else {
			owner.listener.onPanelClosed();
		}
	}
}
