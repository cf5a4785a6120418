package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

final class TableCellHolder
{
  TextView text;
  final FuturesTableAdapter adapter;
  
  TableCellHolder(FuturesTableAdapter futurestableadapter)
  {
    super();
    this.adapter = futurestableadapter;
  }
}
