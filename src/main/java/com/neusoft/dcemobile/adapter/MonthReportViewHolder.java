/*
 * Caches the title and date TextViews of one month-report row for reuse.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

final class MonthReportViewHolder
{
  public TextView title;
  public TextView date;
}
