/*
 * Forwards the statistics panel's open and close events to the host activity as onRestoreState and
 * onSaveState.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class PanelCallback implements PanelListener {
	final VarietyStatisticsFragment owner;
	PanelCallback(VarietyStatisticsFragment fg) {
		owner = fg;
	}
	@Override
	public void onPanelOpened(Panel panel) {
		owner.activity.onRestoreState();
	}

	@Override
	public void onPanelClosed() {
		owner.activity.onSaveState();
	}

}
