/*
 * Handles a header tap only if the column is listed in selectedColumns. Tapping the current sort
 * column flips ascending; tapping another column makes it the sort column with ascending false. It
 * then queues a redraw and asks the adapter to reload sorted data. E.g. the first tap on column -1
 * turns ascending from false to true.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

final class SortHeaderClickListener implements
        View.OnClickListener {
    @Override
    public final void onClick(View view) {
        boolean flag = false;
        if (owner.selectedColumns.contains(position)) {
            if (owner.sortColumn == position) {
                owner.ascending = !owner.ascending ? true : flag;
            } else {
                owner.ascending = false;
                owner.sortColumn = position;
            }
            owner.handler.sendEmptyMessage(2);
            owner.submitQuery();
        }
    }

    SortHeaderClickListener(
            SortableQuoteTableAdapter sortableQuoteTableAdapter,
            int position) {
        super();
        owner = sortableQuoteTableAdapter;
        this.position = position;
    }

    final SortableQuoteTableAdapter owner;
    private final int position;
}
