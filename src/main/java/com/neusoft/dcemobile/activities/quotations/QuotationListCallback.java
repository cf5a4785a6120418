/*
 * Handles the reply to a delivery-match request for a DeliveryMatchFragment, writing into its
 * matchRows and matchAdapter. It ignores replies after the fragment is destroyed, and replies
 * whose variety differs from the fragment's varietyId. On success the first reply builds a
 * DeliveryMatchAdapter from the header texts, rows and header widths, and later replies refill the
 * rows in place. Either way, a non-empty result closes the panel and an empty one shows the
 * network error dialog. The first non-empty result also shows a one-time layout toast.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.DeliveryMatchAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.ToastUtil;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class QuotationListCallback
    extends JsonCallback
{
    final DeliveryMatchFragment owner;

    QuotationListCallback(DeliveryMatchFragment oneOwner)
    {
        super();

        owner = oneOwner;
    }

    @Override
    public final void onFailure(Throwable throwable, String msg)
    {

        // A failure after the fragment is destroyed is dropped, so no views or dialogs are
        // touched.
        if (!owner.destroyed)
        {
            // Clearing before binding or notifying makes the table empty after a failure, instead
            // of showing the previous variety's rows.
            owner.matchRows.clear();

            // The adapter is created on the first reply, even a failed one, using the fragment's
            // header texts and widths.
            if (owner.matchAdapter == null)
            {
                owner.matchAdapter = new DeliveryMatchAdapter(
                        owner.activity, owner.headerTexts, owner.matchRows, owner.headerWidths);
                owner.matchTable.setAdapter(owner.matchAdapter);
            }
            else
            {
                owner.matchAdapter.notifyDataSetChanged();
            }

            DialogUtils.showMessage(
                    owner.activity.getResources().getString(R.string.network_error_msg),
                    owner.activity);
        }
    }

    @Override
    public final void onSuccess(JSONObject response)
    {
        if (owner.destroyed)
        {
            return;
        }

        // The reply is parsed first, because the variety check below reads the parsed variety id.
        owner.matchModel.parseJson(response);

        // A reply for a variety other than the current varietyId is from an earlier request and is
        // discarded.
        if (!owner.varietyId.equals(owner.matchModel.getVarietyId()))
        {
            return;
        }

        // Only the exact code "0" is success; a null code takes the error path.
        if ("0".equals(owner.matchModel.getErrCode()))
        {
            // 没有适配器，说明第一次使用。
            if (owner.matchAdapter == null)
            {
                // On the first reply the model's list becomes matchRows and the adapter wraps it,
                // even when it is empty.
                owner.matchRows = owner.matchModel.getItems();

                if (owner.matchRows.isEmpty())
                {
                    DialogUtils.showMessage(owner.activity.getResources().getString(R.string.network_error_msg),
                            owner.activity, owner.panel);
                }
                else
                {
                    // With rows present, the panel is closed if it is open; an empty result leaves
                    // it as it is and shows the dialog instead.
                    if (owner.panel.isOpen())
                    {
                        owner.panel.close();
                    }
                }
                owner.matchAdapter = new DeliveryMatchAdapter(
                        owner.activity, owner.headerTexts, owner.matchRows, owner.headerWidths);
                owner.matchTable.setAdapter(owner.matchAdapter);
            }
            // 切换品种
            else
            {
                // Rows are replaced in place because the adapter keeps the list it was built with.
                owner.matchRows.clear();
                owner.matchRows.addAll(owner.matchModel.getItems());

                if (owner.matchRows.isEmpty())
                {
                    DialogUtils.showMessage(
                            owner.activity.getResources().getString(R.string.network_error_msg),
                            owner.activity, owner.panel);
                }
                else
                {
                    if (owner.panel.isOpen())
                    {
                        owner.panel.close();
                    }
                }
                // The adapter is notified even when the list is empty, so old rows disappear.
                owner.matchAdapter.notifyDataSetChanged();
            }
            // Once a non-empty result has shown the layout toast, dataLoaded stays true here, so
            // later successes skip it.
            if (!owner.matchRows.isEmpty() && !owner.dataLoaded)
            {
                ToastUtil.showLayoutToast(owner.activity);
                owner.dataLoaded = true;
            }
        }
        else
        {
            DialogUtils.showMessage(
                    owner.activity.getResources().getString(R.string.network_error_msg),
                    owner.activity, owner.panel);
        }
    }

    @Override
    public final void onFinish()
    {
        owner.activity.onBindViews();
    }
}
