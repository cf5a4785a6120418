/*
 * Feeds the parsed response of one list request into OtherInfoActivity, updating that activity's
 * items, footer views, adapter and list view in place. The constructor's int chooses between 0 for
 * a first load, 1 for pull-to-refresh and 2 for appending a page. The list is shown through a
 * MonthReportAdapter. onSuccess handles the data and footer, and onFinish redraws the list and
 * then calls markLoadFinished on the activity.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.MonthReportAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.model.BourseInfoItem;
import com.neusoft.dcemobile.uitls.ToastUtil;

import java.util.Date;
import java.util.List;

import org.json.JSONObject;

final class OtherInfoLoadCallback extends JsonCallback {
    final OtherInfoActivity activity;
    /**
     * In onSuccess any value other than 2 acts as a replace. In onFinish any value other than 0 or
     * 1 acts as an append.
     */
    private final int loadType;

    OtherInfoLoadCallback(OtherInfoActivity otherInfoActivity, int i) {
        this.activity = otherInfoActivity;
        this.loadType = i;
    }

    @Override // com.neusoft.dcemobile.api.request.JsonCallback
    public final void onStart() {
    }

    @Override // com.neusoft.dcemobile.api.request.JsonCallback
    public final void onFailure(Throwable error, String message) {
        // Only append failures roll page back by one and show a toast. Other modes leave page as
        // it is.
        if (this.loadType == 2) {
            this.activity.page--;
            ToastUtil.showMessageToast(this.activity, this.activity.getString(R.string.request_fail));
        }
    }

    @Override // com.neusoft.dcemobile.api.request.JsonCallback
    public final void onSuccess(JSONObject json) {
        this.activity.request.parseJson(json);
        List<BourseInfoItem> list = this.activity.request.getItems();
        // An append adds a non-empty page to the end. Otherwise the list is cleared and refilled,
        // unless the parsed list is null.
        if (this.loadType == 2) {
            if (list != null && list.size() > 0) {
                this.activity.items.addAll(list);
            }
        } else if (list != null) {
            this.activity.items.clear();
            this.activity.items.addAll(list);
        }
        // A short page ends paging. For example, if pageSize is 15 and 15 items arrive, the footer
        // is not changed. With 14 items, 14 < 15, so the footer shows the already-loaded text and
        // its progress view is hidden.
        if (list != null && list.size() < Integer.valueOf(this.activity.pageSize).intValue()) {
            this.activity.footerMoreText.setText(R.string.already_load_data);
            this.activity.footerProgress.setVisibility(View.GONE);
            OtherInfoActivity.markFirstLoadDone(this.activity);
        }
    }

    @Override // com.neusoft.dcemobile.api.request.JsonCallback
    public final void onFinish() {
        this.activity.loadingLayout.setVisibility(View.INVISIBLE);
        // A first load always sets a new MonthReportAdapter over items. Refresh and append only
        // notify the adapter when items is non-empty. An empty refresh still calls
        // onRefreshComplete.
        if (this.loadType == 0 || !this.activity.items.isEmpty()) {
            if (this.loadType == 0) {
                this.activity.adapter = new MonthReportAdapter(this.activity, this.activity.items);
                this.activity.listView.setAdapter(this.activity.adapter);
            } else if (this.loadType == 1) {
                this.activity.adapter.notifyDataSetChanged();
                // The label is the update string plus the current local time. Afterwards the list
                // is scrolled to position 0.
                this.activity.listView.onRefreshComplete(this.activity.getString(R.string.pull_to_refresh_update) + new Date().toLocaleString());
                this.activity.listView.setSelection(0);
            } else {
                this.activity.adapter.notifyDataSetChanged();
            }
        } else if (this.loadType == 1) {
            this.activity.listView.onRefreshComplete(this.activity.getString(R.string.pull_to_refresh_update) + new Date().toLocaleString());
        }
        // Called on every path, after the list has been updated.
        OtherInfoActivity.markLoadFinished(this.activity);
    }
}
