/*
 * Caches the text view of one table cell as its view tag, with a link back to its adapter.
 */
package com.neusoft.dcemobile.adapter;

import android.widget.TextView;

final class QuoteMultiViewHolder {
    QuoteMultiViewHolder(
            QuoteMultiTableAdapter quoteMultiTableAdapter) {
        super();
        owner = quoteMultiTableAdapter;
    }

    final QuoteMultiTableAdapter owner;
    TextView title;
}
