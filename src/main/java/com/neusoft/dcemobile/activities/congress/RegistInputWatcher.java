/*
 * Tracks whether the registration email field has text on every keystroke, storing the result in
 * the activity's emailFilled flag and then asking the activity to refresh its registration state.
 */
package com.neusoft.dcemobile.activities.congress;

import android.text.Editable;
import android.text.TextWatcher;

final class RegistInputWatcher implements TextWatcher
{
  final IndustryCongressRegistActivity activity;

  RegistInputWatcher(IndustryCongressRegistActivity activity)
  {
    this.activity = activity;
  }

  public final void afterTextChanged(Editable editable)
  {
  }

  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Only the email field's length is tested, whichever edit this watcher is attached to, so a
    // field holding only spaces still counts as filled.
    if (this.activity.emailEdit.getText().toString().length() > 0)
      this.activity.emailFilled = true;
    else
      this.activity.emailFilled = false;
    IndustryCongressRegistActivity.refreshRegistState(this.activity);
  }
}
