/*
 * Handles the reply to a paged K-line history request. Returned bars are put in front of the
 * fragment's history, and a short or empty page ends paging. Each successful reply then restarts a
 * Timer running ConsolidationPollTask, which reaches the fragment through this callback's owner
 * field.
 */
package com.neusoft.dcemobile.activities.quotations.contract;

import com.neusoft.dcemobile.DceMobileApplication;

import java.util.List;
import java.util.Timer;

import org.json.JSONObject;

import com.neusoft.dcemobile.api.request.JsonCallback;

final class ConsolidationCallback extends JsonCallback
{
    final ContractQuotesFragment owner;

    ConsolidationCallback(ContractQuotesFragment contractQuotesFragment)
    {
        super();
        owner = contractQuotesFragment;
    }

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onFailure(Throwable throwable, String content)
    {
    }

    @Override
    public final void onFinish()
    {
        // Message 1 makes the fragment's handler dismiss the loading dialog.
        owner.h.sendEmptyMessage(1);
    }

    @Override
    public final void onSuccess(JSONObject response)
    {
        owner.consolidationResponse.parseJson(response);
        List list = owner.consolidationResponse.getKLines();
        if (list != null && list.size() > 0)
        {
            if (owner.isHasMore)
            {
                // The request passes the oldest bar's date, so a page goes in front of the
                // history; once paging has ended, a returned list is ignored. A page shorter than
                // pageSize means no older bars remain: with pageSize 100, a 37-bar page clears
                // isHasMore.
                owner.trendHistory.addAll(0, list);
                if (list.size() < owner.pageSize)
                {
                    owner.isHasMore = false;
                }
            }
        }
        else
        {
            owner.isHasMore = false;
        }

        if (owner.consolidationTimer != null)
        {
            owner.consolidationTimer.cancel();
            owner.consolidationTimer.purge();
            owner.consolidationTimer = null;
        }
        if (owner.trendTask != null)
        {
            owner.trendTask.cancel();
            owner.trendTask = null;
        }

        // A cancelled Timer cannot schedule again and a TimerTask cannot be scheduled twice, so
        // both are recreated. The first poll runs after 100 ms, then every refreshInterval ms.
        owner.consolidationTimer = new Timer();
        owner.trendTask = new ConsolidationPollTask(this);
        owner.consolidationTimer.schedule(owner.trendTask, 100, DceMobileApplication.refreshInterval);


    }
}
