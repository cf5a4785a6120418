/*
 * Handles the reply to the deal-list request that FuturesTurnCashFragment.queryDeals sends,
 * writing results straight into that fragment's package-private fields. A reply is parsed into the
 * fragment's tradeDateParser. It is dropped if the fragment is destroyed or if the reply's variety
 * differs from selectedVariety. Otherwise it is copied into dealItems, shown through a
 * TurnCashAdapter that is created on the first result and only notified after that. A failed
 * request empties the list and shows the network error dialog. A reply with a non-zero error code
 * only shows the dialog and leaves earlier rows in place.
 */
package com.neusoft.dcemobile.activities.quotations;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.adapter.TurnCashAdapter;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class DealListCallback
    extends JsonCallback
{
    final FuturesTurnCashFragment owner;

    DealListCallback(FuturesTurnCashFragment oneOwner)
    {
        super();

        owner = oneOwner;
    }

    @Override
    public final void onFailure(Throwable throwable, String msg)
    {
        // Once the fragment is destroyed, the failure is ignored entirely, so none of its views or
        // dialogs are touched.
        if (!owner.destroyed)
        {
            // Clearing first means that after a failure the list shows nothing, rather than the
            // previous query's deals.
            owner.dealItems.clear();

            // The adapter is built lazily. After that it keeps wrapping the same dealItems list,
            // which is why later paths change that list in place and notify rather than replace
            // it.
            if (owner.dealAdapter == null)
            {
                owner.dealAdapter = new TurnCashAdapter(
                        owner.getActivity(), owner.dealItems);
                owner.dealListView.setAdapter(owner.dealAdapter);
            }
            else
            {
                owner.dealAdapter.notifyDataSetChanged();
            }

            DialogUtils.showMessage(
                    owner.activity.getResources().getString(
                            R.string.network_error_msg), owner.activity,
                    owner.searchPanel);
        }
    }

    @Override
    public final void onSuccess(JSONObject response)
    {

        if (owner.destroyed)
        {
            return;
        }

        owner.tradeDateParser.parseJson(response);

        // Replies for a variety other than the one now selected are discarded. For example, if the
        // user switches variety before an earlier request returns, the stale deals never overwrite
        // the current ones.
        if (!owner.selectedVariety.equals(owner.tradeDateParser.getVarietyId()))
        {
            return;
        }

        // Only an error code of exactly "0" counts as success. A null code or any other value
        // falls through to the error dialog.
        if ("0".equals(owner.tradeDateParser.getErrCode()))
        {
            if (owner.dealAdapter == null)
            {
                // On the first result, dealItems is replaced by the parser's list and the new
                // adapter wraps it. An empty result still gets an adapter, so later replies take
                // the notify path.
                owner.dealItems = owner.tradeDateParser.getTrades();
                if (owner.dealItems.isEmpty())
                {
                    DialogUtils.showMessage(
                            owner.activity.getResources().getString(
                                    R.string.network_error_msg), owner.activity,
                            owner.searchPanel);
                }
                owner.dealAdapter = new TurnCashAdapter(
                        owner.getActivity(), owner.dealItems);
                owner.dealListView.setAdapter(owner.dealAdapter);
            }
            else
            {
                // Using clear plus addAll keeps the list instance that the adapter already holds.
                owner.dealItems.clear();
                owner.dealItems.addAll(owner.tradeDateParser.getTrades());

                if (owner.dealItems.isEmpty())
                {
                    DialogUtils.showMessage(
                            owner.activity.getResources().getString(
                                    R.string.network_error_msg), owner.activity,
                            owner.searchPanel);
                }
                else
                {
                    // On this path, a non-empty result closes the search panel if it is open and
                    // then calls onLoadFinished; an empty result leaves the panel as it is.
                    if (owner.searchPanel.isOpen())
                    {
                        owner.searchPanel.close();
                    }
                    owner.activity.onLoadFinished();
                }
                // The adapter is notified in both cases, so an empty reply also removes rows left
                // from the previous query.
                owner.dealAdapter.notifyDataSetChanged();
            }
        }
        else
        {
            DialogUtils.showMessage(
                    owner.activity.getResources().getString(
                            R.string.network_error_msg), owner.activity,
                    owner.searchPanel);
        }
    }

    @Override
    public final void onFinish()
    {
        owner.activity.onBindViews();
    }

}
