/*
 * Caches the single TextView of one futures grid cell and keeps a reference to the
 * FuturesTableAdapter that created it.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

final class TableCellHolder
{
  TextView text;
  final FuturesTableAdapter adapter;
  
  TableCellHolder(FuturesTableAdapter adapter)
  {
    super();
    this.adapter = adapter;
  }
}
