package com.neusoft.dcemobile.activities.congress;

import android.text.Editable;
import android.text.TextWatcher;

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
    IndustryCongressRegistActivity.refreshRegistState(this.activity);
  }
}
