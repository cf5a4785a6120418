/*
 * Handles the variety-list reply from AccountLogin.loadTradeInfo. A success code with a non-empty
 * group for the current login type caches every group and opens the next screen: the share-option
 * screen for type "3", the simulated quotation screen otherwise. It then finishes the login
 * screen. Any other reply, and any failure, clears the captcha field, fetches a new captcha image
 * and shows the login-failed message. The overlay is hidden when the request ends.
 */
package com.neusoft.dcemobile.activities.account;

import android.content.Intent;
import android.view.View;

import com.neusoft.dcemobile.DceMobileApplication;
import com.neusoft.dcemobile.R;
import com.neusoft.dcemobile.activities.futuressimulate.SimulateQuotationActivity;
import com.neusoft.dcemobile.activities.shareoption.ShareOptionContractActivity;
import com.neusoft.dcemobile.api.request.JsonCallback;
import com.neusoft.dcemobile.uitls.CacheStore;
import com.neusoft.dcemobile.views.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

final class TradeLoginCallback 
        extends JsonCallback
{
    final AccountLogin owner;
    
    TradeLoginCallback(AccountLogin accountLogin)
    {
      this.owner = accountLogin;
    }
    
    @Override
	public final void onFailure(Throwable throwable, String message)
    {
      this.owner.captchaEdit.setText("");
      this.owner.refreshCaptcha();
      DialogUtils.showMessage(this.owner.getString(R.string.account_login_faile_msg), this.owner);
    }
    
    @Override
	public final void onSuccess(JSONObject jsonObject)
    {
      this.owner.tradeTypeResult.parseJson(jsonObject);
      HashMap groups;
      Intent intent;
      if (DceMobileApplication.successCode.equals(this.owner.tradeTypeResult.getErrCode()))
      {
        groups = this.owner.tradeTypeResult.getGroups();
        // Example: login type "1" with groups {"3": [...]} fails here because get("1") is null; an
        // empty list stored under "1" fails the same way.
        if ((groups == null) || (groups.isEmpty()) || (groups.get(this.owner.loginType) == null) || (((ArrayList)groups.get(this.owner.loginType)).isEmpty()))
        {
          this.owner.captchaEdit.setText("");
          this.owner.refreshCaptcha();
          DialogUtils.showMessage(this.owner.getString(R.string.account_login_faile_msg), this.owner);
          return;
        }
          // Every group is copied into the shared cache, not just the current type's.
          CacheStore.cache.putAll(groups);
          intent = new Intent();
          intent.putExtra("LoginType", this.owner.loginType);
          intent.putExtra("accType", this.owner.accType);
          if ("3".equals(this.owner.loginType)) {
              intent.setClass(this.owner, ShareOptionContractActivity.class);
          } else {
              // Only the quotation screen gets fromWhat = 2.
              intent.putExtra("fromWhat", 2);
              intent.setClass(this.owner, SimulateQuotationActivity.class);
          }
          this.owner.startActivity(intent);
          this.owner.overridePendingTransition(R.anim.right_to_left_in,
                  R.anim.right_to_left_out);
          this.owner.finish();
      }
      else
      {
        this.owner.captchaEdit.setText("");
        this.owner.refreshCaptcha();
        DialogUtils.showMessage(this.owner.getString(R.string.account_login_faile_msg), this.owner);
      }
    }
    
    @Override
	public final void onFinish()
    {
      this.owner.progressBar.setVisibility(View.GONE);
    }
}
