/*
 * Sends the tapped contract to the goods adapter's handler as a Message with what=9 and obj
 * holding the ContractInfo.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

import com.neusoft.dcemobile.model.ContractInfo;

final class GoodsClickListener implements View.OnClickListener
{	
  final GoodsAdapter adapter;  
  private ContractInfo item;

  public GoodsClickListener(GoodsAdapter adapter, ContractInfo item) {
    this.adapter = adapter;
	this.item = item;
  }

  @Override
  public final void onClick(View view) {
      Message msg = new Message();
      // Code 9 is how the receiving handler tells this click apart from other messages.
      // OrderVarietyClickListener uses 7.
      msg.what = 9;
      msg.obj = item;
      adapter.handler.sendMessage(msg);
  }
  
}
