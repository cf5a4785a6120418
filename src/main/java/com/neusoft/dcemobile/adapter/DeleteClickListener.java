/*
 * Forwards a tap on a list row's delete button to the adapter's confirmation dialog, passing the
 * row position fixed when the listener was made.
 */
package com.neusoft.dcemobile.adapter;

import android.view.View;

/**
 * 删除按钮监听
 * 
 */
final class DeleteClickListener implements View.OnClickListener {

    public DeleteClickListener(PriceManagerAdapter priceManageAdapter, int position) {
        adapter = priceManageAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.showDeleteDialog(position);

    }

    final PriceManagerAdapter adapter;
    /**
     * This position is captured at bind time, so a rebound row needs a new listener.
     */
    int                       position;
}
