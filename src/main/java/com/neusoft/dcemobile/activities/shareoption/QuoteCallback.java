/*
 * Receives the order fragment's option-parameters response. It parses the reply into the
 * fragment's response object, keeps the resulting option map and posts message 10 when that map
 * has entries. Start, failure and finish are ignored.
 */
package com.neusoft.dcemobile.activities.shareoption;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class QuoteCallback extends JsonCallback
{
    final ShareOptionOrderFragment fragment;

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onFailure(Throwable exception, String content)
    {
    }

    @Override
    public final void onSuccess(JSONObject json)
    {
        fragment.optParamsResponse.parseJson(json);
        fragment.optionsByType = fragment.optParamsResponse.getOptionChain();
        // A null or empty map posts nothing, so message 10 is sent only when there is data.
        if (fragment.optionsByType != null && fragment.optionsByType.size() > 0)
        {
            fragment.uiHandler.sendEmptyMessage(10);
        }
    }

    @Override
    public final void onFinish()
    {
    }

    QuoteCallback(ShareOptionOrderFragment fragment)
    {
        this.fragment = fragment;
    }
}
