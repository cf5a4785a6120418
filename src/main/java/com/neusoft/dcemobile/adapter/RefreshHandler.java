/*
 * Handles refresh messages for SortableQuoteTableAdapter on the looper of the thread that created
 * it. Message 1 clears the row highlight by resetting selectedRow to -2, which matches no row, and
 * then redraws. Message 2 only redraws, and other codes are ignored.
 */
package com.neusoft.dcemobile.adapter;

import android.os.Handler;
import android.os.Message;

final class RefreshHandler extends
        Handler {
    @Override
    public final void handleMessage(
            Message message) {
        switch (message.what) {
            case 1:
                owner.selectedRow = -2;
                // falls through to refresh the table
            case 2:
                owner.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    RefreshHandler(
            SortableQuoteTableAdapter sortableQuoteTableAdapter) {
        super();
        owner = sortableQuoteTableAdapter;
    }

    final SortableQuoteTableAdapter owner;
}
