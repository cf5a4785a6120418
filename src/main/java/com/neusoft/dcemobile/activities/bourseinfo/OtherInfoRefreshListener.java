/*
 * Pull-to-refresh listener that hides the loading layout and reloads the current category with
 * load type 1, which OtherInfoLoadCallback treats as a refresh.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

import com.neusoft.dcemobile.views.OnLoadMoreListener;

final class OtherInfoRefreshListener implements OnLoadMoreListener {
    final OtherInfoActivity activity;

    OtherInfoRefreshListener(OtherInfoActivity otherInfoActivity) {
        this.activity = otherInfoActivity;
    }

    @Override // com.neusoft.dcemobile.views.OnLoadMoreListener
    public final void onRefresh() {
        this.activity.loadingLayout.setVisibility(View.INVISIBLE);
        this.activity.loadInfoList(1);
    }
}
