/*
 * View holder for one QuotationTableAdapter cell, stored as the cell view's tag so recycled cells
 * skip lookups.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

final class QuotationCellHolder
{
    TextView textView;
    final QuotationTableAdapter owner;
    
    QuotationCellHolder(QuotationTableAdapter adapter)
    {
        owner = adapter;
    }
}
