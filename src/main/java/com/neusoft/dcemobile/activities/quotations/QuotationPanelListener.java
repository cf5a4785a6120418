/*
 * Passes TradeCalendarFragment's panel events to the host activity: a closed panel triggers
 * onSaveState and an opened one triggers onRestoreState.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class QuotationPanelListener implements PanelListener {

    final TradeCalendarFragment owner;

    QuotationPanelListener(TradeCalendarFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPanelClosed() {
        owner.activity.onSaveState();
    }

    @Override
    public final void onPanelOpened(Panel panel) {
        owner.activity.onRestoreState();
    }
}
