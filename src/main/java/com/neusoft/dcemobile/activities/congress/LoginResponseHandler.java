/*
 * Handles the congress login reply. The progress overlay is set to GONE on both failure and
 * success, and a successful reply is parsed into the activity's loader. If the error code is "0",
 * it opens the apply screen with the conference id, the name given to the constructor, and the
 * activity's company name. Any other code shows the server message in a dialog. The login activity
 * is never finished here.
 */
package com.neusoft.dcemobile.activities.congress;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class LoginResponseHandler extends JsonCallback {

    final IndustryCongressLoginActivity activity;
    /**
     * Supplied by the caller and forwarded as the "name" extra; it is not read from the activity.
     */
    private final String name;

    LoginResponseHandler(IndustryCongressLoginActivity activity, String name) {
        this.activity = activity;
        this.name = name;
    }

    @Override
    public final void onFailure(Throwable error, String message) {
        // 加载结束
        this.activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.loader.parseJson(response);
        if ("0".equals(this.activity.loader.getErrCode())) {
            Intent intent = new Intent();
            Intent target = intent.putExtra("id", this.activity.conferenceId);
            target = target.putExtra("name", this.name);
            // The activity's companyName travels under the "cName" key, while "name" holds the
            // constructor argument.
            target = target.putExtra("cName", this.activity.companyName);

            target.setClass(this.activity, IndustryCongressApplyActivity.class);
            this.activity.startActivity(target);
        } else {
            DialogUtils.showMessage(this.activity.loader.getRspMsg(),
                    this.activity);
        }

    }
}
