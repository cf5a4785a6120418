/*
 * View holder for one cell's text view in PositionTableAdapter, tied to its owning adapter.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

final class TextHolder
{
    TextView textView;
    final PositionTableAdapter owner;
    
    TextHolder(PositionTableAdapter adapter)
    {
        owner = adapter;
    }
}
