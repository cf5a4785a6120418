/*
 * Tells the activity to save its state when the ranking search panel closes and to restore it when
 * the panel opens.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class RankingPanelListener implements PanelListener {

	@Override
	public final void onPanelClosed() {
		fragment.activity.onSaveState();
	}

	@Override
	public final void onPanelOpened(Panel panel) {
		fragment.activity.onRestoreState();
	}

	RankingPanelListener(BargainRankingFragment bargainRankingFragment) {
		super();
		fragment = bargainRankingFragment;
	}

	final BargainRankingFragment fragment;
}
