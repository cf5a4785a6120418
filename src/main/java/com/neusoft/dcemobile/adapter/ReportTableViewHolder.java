/*
 * Caches the single TextView of one report grid cell and keeps a reference to the
 * ReportTableAdapter that created it.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

final class ReportTableViewHolder
{
  TextView text;
  final ReportTableAdapter adapter;
  
  ReportTableViewHolder(ReportTableAdapter adapter){
    super();
    this.adapter = adapter;
  }
}
