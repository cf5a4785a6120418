/*
 * Receives the registration reply. A failed request shows a fixed failure string from resources. A
 * successful one is parsed into the activity's result, and the server message is shown with
 * RegistDialogClickListener attached only when the error code is "0". onFinish hides the progress
 * overlay; neither onFailure nor onSuccess does.
 */
package com.neusoft.dcemobile.activities.congress;

import android.view.View;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.views.DialogUtils;

import org.json.JSONObject;

final class RegistResponseHandler extends JsonCallback {

    /**
     * Package-visible so RegistDialogClickListener can reach the activity and finish it.
     */
    final IndustryCongressRegistActivity registActivity;

    RegistResponseHandler(IndustryCongressRegistActivity activity) {
        registActivity = activity;
    }

    @Override
    public final void onFailure(Throwable error, String message) {
        // 访问失败
        DialogUtils.showMessage(registActivity.getResources().getString(R.string.ica_regist_failure_msg), this.registActivity);
    }

    @Override
    public final void onSuccess(JSONObject response) {
        this.registActivity.result.parseJson(response);
        // A null or non-"0" code shows the message with the dialog's default handling and leaves
        // the form open.
        if ("0".equals(registActivity.result.getErrCode())) {
            // 成功提示
            DialogUtils.showMessage(this.registActivity.result.getRspMsg(),
                    registActivity, new RegistDialogClickListener(this));
        } else {
            // 访问失败
            DialogUtils.showMessage(this.registActivity.result.getRspMsg(),
                    registActivity);
        }
    }

    @Override
    public final void onFinish() {
        this.registActivity.progressBar.setVisibility(View.INVISIBLE);
    }
}
