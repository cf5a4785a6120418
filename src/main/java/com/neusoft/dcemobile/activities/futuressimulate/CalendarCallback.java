/*
 * Handles the reply to the trade-calendar request sent by CalendarFragment.requestCalendar and
 * writes the result straight into the fragment's package-visible fields. When the parsed errCode
 * is "0", the returned items fill the ExpandableListView: the first reply creates the
 * CalendarAdapter and later replies refresh it. Failures and other codes show the network error
 * dialog over the panel. Once the fragment has set destroyed, no UI work runs.
 */
package com.neusoft.dcemobile.activities.futuressimulate;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.CalendarAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class CalendarCallback extends JsonCallback {

    /**
     * 交易日历
     */
    private final CalendarFragment fragment;

    /**
     * 构造方法
     *
     * @param calendarFragment
     *            交易日历
     */
    CalendarCallback(final CalendarFragment calendarFragment) {
        this.fragment = calendarFragment;
    }

    /**
     * 请求结果返回错误
     */
    @Override
    public final void onFailure(final Throwable error, final String message) {
        if (!fragment.destroyed) {
            DialogUtils.showMessage(
                    fragment.activity.getResources().getString(
                            R.string.network_error_msg), fragment.activity, fragment.panel);
        }
    }

    /**
     * 请求结果返回成功时执行方法
     */
    @Override
    public final void onSuccess(final JSONObject json) {
        if (!fragment.destroyed) {
            fragment.calendarResult.parseJson(json);
            if ("0".equals(fragment.calendarResult.getErrCode())) {
                // The adapter is null only until the first successful reply. This branch adopts
                // the list returned by getItems as calendarItems and binds that same list to a new
                // adapter. An empty list still shows the error message, and the adapter is still
                // created.
                if (null == fragment.calendarAdapter) {
                    fragment.calendarItems = fragment.calendarResult.getItems();
                    if (fragment.calendarItems.isEmpty())
                        DialogUtils.showMessage(
                                fragment.activity.getResources().getString(
                                        R.string.network_error_msg), fragment.activity, fragment.panel);
                    fragment.calendarAdapter = new CalendarAdapter(fragment.getActivity(),
                            fragment.calendarList, fragment.calendarItems);
                    fragment.calendarList.setAdapter(fragment.calendarAdapter);
                } else {
                    // Later replies refill the list object the adapter already holds instead of
                    // replacing it, so notifyDataSetChanged picks up the new rows. An empty result
                    // shows the error; otherwise an open search panel is closed.
                    fragment.calendarItems.clear();
                    fragment.calendarItems.addAll(fragment.calendarResult.getItems());
                    if (fragment.calendarItems.isEmpty())
                        DialogUtils.showMessage(
                                fragment.activity.getResources().getString(
                                        R.string.network_error_msg), fragment.activity, fragment.panel);
                    else
                        if (fragment.panel.isOpen())
                            fragment.panel.close();
                    fragment.calendarAdapter.notifyDataSetChanged();
                }
            } else {
                DialogUtils.showMessage(
                        fragment.activity.getResources().getString(
                                R.string.network_error_msg), fragment.activity, fragment.panel);
            }
        }

    }

    @Override
    public final void onFinish() {
        // Runs after both success and failure and does not check destroyed, so the activity
        // rebinds its views even after the fragment is gone.
        fragment.activity.onBindViews();
    }

}
