/*
 * Pull-to-refresh listener that hides the loading layout and asks the activity to reload with load
 * type 1, which MonthReportLoadCallback treats as a refresh.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

import com.neusoft.dcemobile.views.OnLoadMoreListener;

final class MonthReportRefreshListener implements OnLoadMoreListener {
    final MonthReportActivity activity;

    MonthReportRefreshListener(MonthReportActivity monthReportActivity) {
        this.activity = monthReportActivity;
    }

    @Override // com.neusoft.dcemobile.views.OnLoadMoreListener
    public final void onRefresh() {
        this.activity.loadingLayout.setVisibility(View.INVISIBLE);
        this.activity.loadInfoList(1);
    }
}
