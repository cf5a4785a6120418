/*
 * Handles the market-status reply requested in AccountLogin.onCreate. It parses the reply into the
 * activity's loginResult. When the error code and status are both "0", it shows a dialog with the
 * reply's description, and the dialog's OK button closes it and finishes the login screen.
 * Failures are ignored, and onFinish hides the progress overlay.
 */
package com.neusoft.dcemobile.activities.account;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.api.request.JsonCallback;

import org.json.JSONObject;

final class LoginCallback extends JsonCallback {
    final AccountLogin owner;

    LoginCallback(AccountLogin accountLogin) {
        this.owner = accountLogin;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(JSONObject jsonObject) {
        this.owner.loginResult.parseJson(jsonObject);
        // Example: errCode "0" with status "1" shows no dialog and leaves the form usable; only
        // status "0" leads to the closing dialog.
        if (("0".equals(this.owner.loginResult.getErrCode()))
                && ("0".equals(this.owner.loginResult.getStatus()))) {
            final Dialog finishDialog = new Dialog(this.owner,
                    android.R.style.Theme_Translucent_NoTitleBar);
            finishDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            finishDialog.setContentView(R.layout.dialog_initmrk_status);
            TextView title = (TextView) finishDialog
                    .findViewById(R.id.dialog_message);
            title.setText(this.owner.loginResult.getDesc());
            Button finishButton = (Button) finishDialog.findViewById(R.id.ok);
            finishButton.setOnClickListener(new DialogFinishListener(
                    this.owner, finishDialog));
            finishDialog.show();
        }
    }

    @Override
    public final void onFailure(Throwable throwable, String message) {
    }

    @Override
    public final void onFinish() {
        // INVISIBLE keeps the overlay's layout space, unlike the GONE used by TradeLoginCallback.
        this.owner.progressBar.setVisibility(View.INVISIBLE);
    }
}
