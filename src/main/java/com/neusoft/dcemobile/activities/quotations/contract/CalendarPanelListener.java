/*
 * Bridges the search panel's open and close events to the hosting activity: opening the panel
 * calls onRestoreState and closing it calls onSaveState, both through the fragment's activity
 * reference.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class CalendarPanelListener implements PanelListener {

    final DealCalendarFragment fragment;

    CalendarPanelListener(DealCalendarFragment dealCalendarFragment) {
        super();
        fragment = dealCalendarFragment;
    }

    @Override
    public void onPanelOpened(Panel panel) {
        fragment.activity.onRestoreState();
    }

    @Override
    public void onPanelClosed() {
        fragment.activity.onSaveState();
    }
}
