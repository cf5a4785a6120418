package com.neusoft.dcemobile.activities.bourseinfo;

import com.neusoft.dcemobile.views.OnLoadMoreListener;

final class NotifyRefreshListener implements OnLoadMoreListener {
    final NotifyActivity activity;

    NotifyRefreshListener(NotifyActivity notifyActivity) {
        this.activity = notifyActivity;
    }

    @Override // com.neusoft.dcemobile.views.OnLoadMoreListener
    public final void onRefresh() {
        this.activity.loadingLayout.setVisibility(4);
        this.activity.loadInfoList(1);
    }
}
