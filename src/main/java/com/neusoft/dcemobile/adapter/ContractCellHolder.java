/*
 * View holder for one ContractTableAdapter cell, stored as the cell view's tag so recycled cells
 * skip lookups.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

final class ContractCellHolder
{
    TextView textView;
    final ContractTableAdapter owner;
    
    ContractCellHolder(ContractTableAdapter adapter)
    {
        owner = adapter;
    }
}
