package com.neusoft.dcemobile.activities.bourseinfo;

import com.neusoft.dcemobile.views.OnLoadMoreListener;

final class MonthReportRefreshListener implements OnLoadMoreListener {
    final MonthReportActivity activity;

    MonthReportRefreshListener(MonthReportActivity monthReportActivity) {
        this.activity = monthReportActivity;
    }

    @Override // com.neusoft.dcemobile.views.OnLoadMoreListener
    public final void onRefresh() {
        this.activity.loadingLayout.setVisibility(4);
        this.activity.loadInfoList(1);
    }
}
