/*
 * Loads the banner for the congress screen. The JSON reply is parsed into conferenceStore, and its
 * banner URL goes to the activity's loading helper together with a bundled placeholder bitmap. A
 * failed reply is ignored, so the banner view is left as it was.
 */
package com.neusoft.dcemobile.activities.congress;

import android.graphics.BitmapFactory;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class ImageResponseHandler extends JsonCallback {

    final IndustryCongressActivity activity;

    ImageResponseHandler(IndustryCongressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Throwable error, String message) {
    }

    @Override
    public final void onSuccess(JSONObject response) {
        activity.conferenceStore.parseJson(response);
        // The placeholder is decoded from resources on every successful reply, before the image
        // request is handed off.
        activity.loadingHelper.displayImageWithPlaceholder(activity.conferenceStore.getBannerUrl(),
                activity.bannerImage,
                BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.no_network_bg_little));
    }
}
