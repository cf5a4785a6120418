/*
 * Records whether the activity's wheel panel is open. When it closes, the listener reloads the
 * wheel data and closes the panel unless the wheel was checked, in which case it only resets that
 * check.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

/**
 * 滑轮面板选择监听器
 * 
 * 
 */
final class FuturesPanelListener implements PanelListener {

	final FuturesSimulateActivity owner;
	FuturesPanelListener(FuturesSimulateActivity futuresSimulateActivity) {
		owner = futuresSimulateActivity;
	}

	@Override
	public final void onPanelClosed() {
		owner.isWheelShown = false;
		if (!owner.isWheelChecked) {
			owner.updateWheelData();
			owner.panel.close();
		} else {
			owner.resetWheelChecked();
		}
	}

	@Override
	public final void onPanelOpened(Panel panel) {
		owner.isWheelShown = true;
	}
	
}
