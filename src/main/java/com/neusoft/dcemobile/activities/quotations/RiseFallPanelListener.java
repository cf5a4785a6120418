package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class RiseFallPanelListener implements PanelListener {

    final RiseFallFragment owner;

    RiseFallPanelListener(RiseFallFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPanelShow() {
        owner.activity.onSaveState();
    }

    @Override
    public void onPanelHide(Panel panel) {
        owner.activity.onRestoreState();
    }
}
