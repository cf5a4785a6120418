/*
 * Tracks the bottom panel's open state in panelVisible. When the panel closes and needRefresh is
 * not set, the wheel data is reloaded and close is called on the panel. When needRefresh is set,
 * it is cleared instead.
 */
package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.views.Panel;
import com.neusoft.dcemobile.views.PanelListener;

final class PanelStateListener
  implements PanelListener
{

  final ShareOptionActivity activity;

  PanelStateListener(ShareOptionActivity shareOptionActivity)
  {
    activity = shareOptionActivity;
  }

  @Override
  public final void onPanelClosed()
  {
    activity.panelVisible = false;
    if (!activity.needRefresh)
    {
      activity.loadWheelData();
      activity.bottomPanel.close();
    } else
    {
      activity.clearNeedRefresh();
    }
  }

  @Override
  public final void onPanelOpened(Panel panel)
  {
    activity.panelVisible = true;
  }
}
