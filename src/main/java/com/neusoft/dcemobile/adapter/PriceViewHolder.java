/*
 * Caches one price-alert row's contract, condition and price TextViews and its delete button, with
 * a reference to the owning adapter.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * 报价管理列表视图
 * 
 */
final class PriceViewHolder
{
  PriceViewHolder(PriceManagerAdapter priceManagerAdapter){
    adapter = priceManagerAdapter;
  }
  
  TextView contractView; //合约
  TextView conditionView; //条件
  TextView priceView; //观察价位
  Button deleteButton; 
  /**
   * Set once in the constructor.
   */
  final PriceManagerAdapter adapter;
}
