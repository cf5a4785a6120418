/*
 * Applies a JSON reply to TradeCalendarFragment's grouped calendar list. Failure clears groups,
 * attaches or refreshes the CalendarAdapter, and shows the network error dialog with the panel.
 * Success parses into the fragment's calendarClient and drops replies whose variety differs from
 * selectedVariety. With error code "0" it builds the adapter around the reply's list the first
 * time, or copies the list into the existing one afterwards. Each step is skipped once destroyed
 * is set, except onFinish, which always calls onBindViews.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.CalendarAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class QuotationListHandler extends JsonCallback {

    final TradeCalendarFragment fragment;

    QuotationListHandler(TradeCalendarFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Throwable error, String message) {
        if (!fragment.destroyed) {
            // Clearing means a failed request shows an empty list instead of the previous
            // variety's groups.
            fragment.groups.clear();
            if (fragment.adapter == null) {
                fragment.adapter = new CalendarAdapter(fragment.activity, fragment.calendarList, fragment.groups);
                fragment.calendarList.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
            DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
        }

    }

    @Override
    public final void onSuccess(JSONObject json) {
        if (!fragment.destroyed) {
            fragment.calendarClient.parseJson(json);
            // A reply for a variety other than the selected one is dropped without any message.
            if (fragment.selectedVariety.equals(fragment.calendarClient.getVarietyId())) {
                if ("0".equals(fragment.calendarClient.getErrCode())) {
                    if (fragment.adapter == null) {
                        // First valid reply: groups becomes the reply's list, and the adapter is
                        // built around it.
                        fragment.groups = fragment.calendarClient.getItems();

                        if (fragment.groups.isEmpty()) {
                            DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
                        }
                        fragment.adapter = new CalendarAdapter(fragment.activity, fragment.calendarList, fragment.groups);
                        fragment.calendarList.setAdapter(fragment.adapter);
                    } else {
                        // Later replies refill the list the adapter was built with and then notify
                        // it.
                        fragment.groups.clear();
                        fragment.groups.addAll(fragment.calendarClient.getItems());

                        if (fragment.groups.isEmpty()) {
                            DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
                        } else {
                            // A non-empty result closes the panel so the list can be seen; an
                            // empty one shows the dialog instead.
                            if (fragment.panel.isOpen()) {
                                fragment.panel.toggle();
                            }
                        }
                        fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-zero error code shows the dialog and leaves the current list
                    // unchanged.
                    DialogUtils.showMessage(fragment.activity.getResources().getString(R.string.network_error_msg), fragment.activity, fragment.panel);
                }
            }
        }
    }

    @Override
    public final void onFinish() {
        fragment.activity.onBindViews();
    }
}
