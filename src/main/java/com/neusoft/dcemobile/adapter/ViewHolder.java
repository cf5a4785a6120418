/*
 * Holds one TextView reference together with its owning FixedHeaderTableAdapter.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

final class ViewHolder
{
    TextView text;
    final FixedHeaderTableAdapter owner;

    ViewHolder(FixedHeaderTableAdapter owner)
    {
        this.owner = owner;
    }
}
