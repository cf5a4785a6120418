/*
 * Sends the tapped TimeRange to the banner adapter's handler. The message code is read from the
 * adapter's what field when the tap happens.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

import com.neusoft.dcemobile.model.TimeRange;

final class ItemClickListener implements View.OnClickListener{
	
  final BannerAdapter adapter;  
  private TimeRange item;

  public ItemClickListener(BannerAdapter adapter, TimeRange item) {
    this.adapter = adapter;
	this.item = item;
  }

  @Override
  public final void onClick(View view) {
      Message msg = new Message();
      // Because the code is read on each click, changing adapter.what affects listeners already
      // attached to views.
      msg.what = adapter.what;
      msg.obj = item;
      adapter.handler.sendMessage(msg);
  }
  
}
