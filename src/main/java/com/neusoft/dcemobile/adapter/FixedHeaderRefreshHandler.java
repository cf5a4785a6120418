/*
 * Clears the adapter's row highlight on message 1, sent right after a row click, by setting
 * selectedPosition to -2, which matches no row since body rows start at 0 and the header is -1.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Handler;
import android.os.Message;

final class FixedHeaderRefreshHandler 
extends Handler
{
  final FixedHeaderTableAdapter adapter;

  FixedHeaderRefreshHandler(FixedHeaderTableAdapter adapter)
  {
    this.adapter = adapter;
  }
  
  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    // 1: clear the row highlight and redraw
    case 1:
      this.adapter.selectedPosition = -2;
      this.adapter.notifyDataSetChanged();
      break;
    default:
      break;
    }
  }
}
