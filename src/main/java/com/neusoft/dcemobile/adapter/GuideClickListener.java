package com.neusoft.dcemobile.adapter;

import android.os.Message;
import android.view.View;

import com.neusoft.dcemobile.model.TimeRange;

/**
 * 市场导读行点击监听
 */
final class GuideClickListener implements View.OnClickListener {

  final GuideListAdapter adapter;
  private TimeRange item;

  GuideClickListener(GuideListAdapter adapter, TimeRange item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    Message msg = new Message();
    msg.what = 1;
    msg.obj = item;
    adapter.handler.sendMessage(msg);
  }
}
