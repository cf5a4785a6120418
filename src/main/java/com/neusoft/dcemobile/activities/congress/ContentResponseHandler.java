/*
 * Loads the conference body into the congress screen. The progress overlay is hidden on both
 * failure and success, and on success the JSON is parsed into conferenceData and its content
 * string is shown in the web view.
 */
package com.neusoft.dcemobile.activities.congress;

import android.view.View;

import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ContentResponseHandler extends JsonCallback {

    final IndustryCongressActivity activity;

    ContentResponseHandler(IndustryCongressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable error, String message) {
        this.activity.progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        this.activity.progressBar.setVisibility(View.INVISIBLE);
        activity.conferenceData.parseJson(response);
        // The content is passed as an HTML string declared as UTF-8, with null for both the base
        // URL and the history URL.
        activity.webView.loadDataWithBaseURL(null, activity.conferenceData
                .getContent(), "text/html", "utf-8", null);
    }
}
