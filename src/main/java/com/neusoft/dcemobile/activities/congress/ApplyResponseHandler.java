/*
 * Handles the server reply to the apply request. It hides the progress overlay, parses the JSON
 * into the activity's applyLoader, and shows the reply message in a dialog.
 */
package com.neusoft.dcemobile.activities.congress;

import android.widget.RelativeLayout;

import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class ApplyResponseHandler extends JsonCallback {

    final IndustryCongressApplyActivity activity;

    ApplyResponseHandler(IndustryCongressApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(JSONObject response) {
        this.activity.progressBar.setVisibility(RelativeLayout.INVISIBLE);
        this.activity.applyLoader.parseJson(response);
        // An error code of exactly "0" is success, and only then does the dialog get
        // ApplySuccessClickListener, which returns to the congress screen. Any other code,
        // including null, shows the same message with the dialog's default handling.
        if ("0".equals(this.activity.applyLoader.getErrCode())) {
            // 成功提示
            DialogUtils.showMessage(this.activity.applyLoader.getRspMsg(),
                    this.activity, new ApplySuccessClickListener(this));
        } else {
            // 显示app中返回的错误信息
            DialogUtils.showMessage(this.activity.applyLoader.getRspMsg(),
                    this.activity);
        }

    }
}
