/*
 * Relays the warehouse daily filter panel's events to the host activity: closing the panel calls
 * onSaveState and opening it calls onRestoreState. WarehouseDailyFragment registers it in
 * onCreateView.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.views.PanelListener;
import com.neusoft.dcemobile.views.Panel;

//Warehouse abbreviation daily filter panel listener
final class PanelEventAdapter implements PanelListener {

  final WarehouseDailyFragment fragment;

  PanelEventAdapter(WarehouseDailyFragment warehouseDailyFragment) {
    fragment = warehouseDailyFragment;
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
