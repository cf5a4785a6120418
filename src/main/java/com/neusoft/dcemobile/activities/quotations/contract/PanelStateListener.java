/*
 * Tracks whether the activity's panel is showing. When the panel closes without requestPanel set,
 * the pending actions are handled and the panel is toggled again. When requestPanel was set, the
 * flag is only cleared.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class PanelStateListener implements PanelListener {

    @Override
    public final void onPanelClosed() {
        activity.isPanelShowing = false;
        if (!activity.requestPanel) {
            activity.handleActions();
            activity.panel.toggle();
        } else {
            activity.requestPanel = false;
        }
    }

    @Override
    public final void onPanelOpened(Panel panel) {
        activity.isPanelShowing = true;
    }

    PanelStateListener(ContractActivity contractActivity) {
        super();
        activity = contractActivity;
    }

    final ContractActivity activity;
}
