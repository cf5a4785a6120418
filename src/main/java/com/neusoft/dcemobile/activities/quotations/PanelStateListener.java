/*
 * Tracks the wheel panel for QuotationsActivity: opening it sets wheelShown and closing it clears
 * that flag. A close without wheelConfirmed rebuilds the wheel and closes bottomPanel, while a
 * confirmed close only clears the confirmation for next time.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.PanelListener;
import com.neusoft.dcemobile.views.Panel;

//Panel state listener
final class PanelStateListener implements PanelListener {

  final QuotationsActivity activity;

  PanelStateListener(QuotationsActivity quotationsActivity) {
    activity = quotationsActivity;
  }

  @Override
  public void onPanelClosed() {
    activity.wheelShown = false;
    if (!activity.wheelConfirmed) {
      activity.setupWheel();
      activity.bottomPanel.close();
    } else {
      activity.wheelConfirmed = false;
    }
  }

  @Override
  public void onPanelOpened(Panel panel) {
    activity.wheelShown = true;
  }
}
