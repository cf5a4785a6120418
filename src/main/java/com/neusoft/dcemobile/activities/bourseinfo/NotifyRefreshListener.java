/*
 * Pull-to-refresh listener that hides the loading layout and reloads the notices with load type 1,
 * which NotifyLoadCallback handles as a refresh.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

import com.neusoft.dcemobile.views.OnLoadMoreListener;

final class NotifyRefreshListener implements OnLoadMoreListener {
    final NotifyActivity activity;

    NotifyRefreshListener(NotifyActivity notifyActivity) {
        this.activity = notifyActivity;
    }

    @Override // com.neusoft.dcemobile.views.OnLoadMoreListener
    public final void onRefresh() {
        this.activity.loadingLayout.setVisibility(View.INVISIBLE);
        this.activity.loadInfoList(1);
    }
}
