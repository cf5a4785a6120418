package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

/**
 * View holder for the cells of QuoteListTableAdapter
 */
final class QuoteListViewHolder {
    QuoteListViewHolder(
            QuoteListTableAdapter quoteListTableAdapter) {
        super();
        owner = quoteListTableAdapter;
    }

    final QuoteListTableAdapter owner;
    /**
     * Looked up once when the cell is inflated, then reused on each rebind.
     */
    TextView title;
}
