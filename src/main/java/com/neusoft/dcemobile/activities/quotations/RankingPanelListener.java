/*
 * Ties the position ranking filter panel to the activity: closing the panel asks the activity to
 * save state, and opening it asks it to restore state.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

/**
 * 面板事件监听者
 * 
 */
final class RankingPanelListener implements PanelListener {
	/** 隶属于的片段 */
	final BargainPositionRankingFragment fragment;
	
	RankingPanelListener(BargainPositionRankingFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void onPanelClosed() {
		fragment.activity.onSaveState();
	}

	@Override
	public final void onPanelOpened(Panel panel) {
		fragment.activity.onRestoreState();
	}
}
