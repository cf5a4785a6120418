package com.neusoft.dcemobile.activities.congress;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.neusoft.dcemobile.uitls.AnimationHelper;

final class RegistInputWatcher implements TextWatcher
{
  final IndustryCongressRegistActivity activity;

  RegistInputWatcher(IndustryCongressRegistActivity paramIndustryCongressRegistActivity)
  {
    this.activity = paramIndustryCongressRegistActivity;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    if (this.activity.emailEdit.getText().toString().length() > 0)
      this.activity.emailFilled = true;
    else
      this.activity.emailFilled = false;
    if (this.activity.userNameFilled && this.activity.passwordFilled
        && this.activity.password2Filled && this.activity.nameFilled
        && this.activity.phoneFilled && this.activity.emailFilled) {
      if (this.activity.submitButton.getVisibility() != Button.VISIBLE) {
        AnimationHelper.fadeOut(this.activity.whiteButton, 200);
        AnimationHelper.fadeIn(this.activity.submitButton, 200);
      }
    } else if (this.activity.whiteButton.getVisibility() != Button.VISIBLE) {
      AnimationHelper.fadeOut(this.activity.submitButton, 200);
      AnimationHelper.fadeIn(this.activity.whiteButton, 200);
    }
  }
}
