/*
 * Caches the single text view of a table cell as its view tag, with a link back to its adapter.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

final class QuoteDetailViewHolder {
    QuoteDetailViewHolder(
            QuoteDetailTableAdapter quoteDetailTableAdapter) {
        super();
        owner = quoteDetailTableAdapter;
    }

    final QuoteDetailTableAdapter owner;
    TextView title;
}
