/*
 * Scroll listener that forwards all scroll events to the activity's list view. It requests the
 * next page once the footer is the last visible row.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;
import android.widget.AbsListView;

import com.neusoft.dcemobile.R;

final class NotifyScrollListener implements AbsListView.OnScrollListener {
    final NotifyActivity activity;

    NotifyScrollListener(NotifyActivity notifyActivity) {
        this.activity = notifyActivity;
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.activity.listView.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
        boolean atBottom = false;
        this.activity.listView.onScrollStateChanged(absListView, scrollState);
        // An empty list never starts paging.
        if (this.activity.items.size() != 0) {
            try {
                // Any exception from this position check is swallowed and leaves atBottom false.
                if (absListView.getPositionForView(this.activity.footerView) == absListView.getLastVisiblePosition()) {
                    atBottom = true;
                }
            } catch (Exception e) {
            }
            // Paging needs both the footer at the bottom and firstLoad set. The footer shows its
            // loading text even if a request is running; the loading flag only blocks a second
            // request.
            if (atBottom && this.activity.firstLoad) {
                this.activity.footerMoreText.setText(R.string.load_ing);
                this.activity.footerProgress.setVisibility(View.VISIBLE);
                if (this.activity.loading) {
                    return;
                }
                this.activity.loadInfoList(2);
            }
        }
    }
}
