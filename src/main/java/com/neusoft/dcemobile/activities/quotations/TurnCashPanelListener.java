/*
 * Forwards events from FuturesTurnCashFragment's search panel to its activity: closing the panel
 * calls onSaveState and opening it calls onRestoreState. The fragment registers this listener in
 * onCreateView.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class TurnCashPanelListener
    implements PanelListener
{

    final FuturesTurnCashFragment owner;

    TurnCashPanelListener(FuturesTurnCashFragment futurestTurnCashFragment)
    {
        owner = futurestTurnCashFragment;
    }

    @Override
    public final void onPanelClosed()
    {
        owner.activity.onSaveState();
    }

    @Override
    public final void onPanelOpened(Panel panel)
    {
        owner.activity.onRestoreState();
    }

}
