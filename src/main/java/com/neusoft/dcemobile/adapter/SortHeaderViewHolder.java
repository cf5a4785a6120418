/*
 * Holds the views of a sortable header cell: title, two direction arrows and a red marker for
 * sortable columns. Data cells reuse it with only the title set.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class SortHeaderViewHolder {
    SortHeaderViewHolder(
            SortableQuoteTableAdapter sortableQuoteTableAdapter) {
        super();
        owner = sortableQuoteTableAdapter;
    }

    final SortableQuoteTableAdapter owner;
    TextView title;
    ImageView upArrow;
    ImageView upArrowTop;
    ImageView redArrow;
}
