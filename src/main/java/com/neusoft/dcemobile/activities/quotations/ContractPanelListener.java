/*
 * Forwards slide-out panel events for a DeliveryMatchFragment to its activity: closing the panel
 * calls the activity's onSaveState, and opening it calls onRestoreState. The Panel argument is not
 * used.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class ContractPanelListener
    implements PanelListener
{

    final DeliveryMatchFragment owner;

    ContractPanelListener(DeliveryMatchFragment deliveryMatchFragment)
    {
        owner = deliveryMatchFragment;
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
