/*
 * Passes the RiseFallFragment panel's close and open events to the host activity as onSaveState
 * and onRestoreState calls.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class RiseFallPanelListener implements PanelListener {

    final RiseFallFragment owner;

    RiseFallPanelListener(RiseFallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPanelClosed() {
        owner.activity.onSaveState();
    }

    @Override
    public void onPanelOpened(Panel panel) {
        owner.activity.onRestoreState();
    }
}
