/*
 * Forwards slide-out panel events for a ChangeIntFragment to its activity: closing the panel calls
 * onSaveState and opening it calls onRestoreState. The Panel argument is ignored.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class SearchPanelListener
    implements PanelListener
{
    final ChangeIntFragment owner;

    SearchPanelListener(ChangeIntFragment changeIntFragment)
    {
        owner = changeIntFragment;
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
