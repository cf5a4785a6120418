/*
 * Listener for the map search panel. When the panel closes after a mode change, it toggles the
 * panel again and resets the mode flag. Otherwise, and on every open, it clears the busy flag.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

// 搜索框关闭/打开处理
final class MMapPanelListener implements PanelListener {
	/**
	 * 持有搜索框关闭/打开事件处理的外部对象：地图首页
	 */
	final MMapActivity activity;

	MMapPanelListener(MMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPanelClosed() {
		if (activity.modeChanged) {
			// 模式变化
			activity.slidingPanel.toggle();
			MMapActivity.resetModeChanged(activity);
		} else {
			MMapActivity.resetBusy(activity);
		}
	}

	@Override
	public final void onPanelOpened(Panel panel) {
		MMapActivity.resetBusy(activity);
	}
}
