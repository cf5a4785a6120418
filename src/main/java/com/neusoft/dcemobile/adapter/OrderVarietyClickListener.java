/*
 * Sends the tapped variety to the variety adapter's handler as a Message with what=7 and obj
 * holding the Variety.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

import com.neusoft.dcemobile.model.Variety;

final class OrderVarietyClickListener implements View.OnClickListener
{	
  final OrderVarietyAdapter adapter;  
  private Variety item;

  public OrderVarietyClickListener(OrderVarietyAdapter adapter, Variety item) {
    this.adapter = adapter;
	this.item = item;
  }

  @Override
  public final void onClick(View view) {
      Message msg = new Message();
      // Code 7 marks a variety pick. GoodsClickListener uses 9 for contracts.
      msg.what = 7;
      msg.obj = item;
      adapter.handler.sendMessage(msg);
  }
  
}
