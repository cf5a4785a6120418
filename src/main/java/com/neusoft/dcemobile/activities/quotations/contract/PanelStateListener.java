package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class PanelStateListener implements PanelListener {

    @Override
    public final void onPanelClosed() {
        activity.panelShown = false;
        if (!activity.searchPending) {
            activity.applyQuery();
            activity.bottomPanel.toggle();
        } else {
            activity.switchToActualStage();
        }
    }

    @Override
    public final void onPanelOpened(Panel panel) {
        activity.panelShown = true;
    }

    PanelStateListener(ContractActivity contractactivity) {
        super();
        activity = contractactivity;
    }

    final ContractActivity activity;
}
