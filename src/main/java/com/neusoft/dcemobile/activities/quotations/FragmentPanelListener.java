/*
 * Forwards ContractMostQuotFragment's panel events to the host activity: closing calls onSaveState
 * and opening calls onRestoreState, and it keeps no state of its own.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class FragmentPanelListener implements PanelListener {
    final ContractMostQuotFragment fragment;

    FragmentPanelListener(ContractMostQuotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelClosed() {
        fragment.activity.onSaveState();
    }

    @Override
    public void onPanelOpened(Panel panel) {
        fragment.activity.onRestoreState();
    }
}
