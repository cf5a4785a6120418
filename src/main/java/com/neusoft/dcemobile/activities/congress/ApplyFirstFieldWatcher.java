/*
 * Watches the name field of the apply form and stores whether it holds any text in the activity's
 * nameValid flag. It then picks which button shows: nextButton when nameValid, phoneValid and
 * companyValid are all true, and secondButton otherwise. The phone and company watchers update the
 * other two flags, so every edit re-checks the whole form.
 */
package com.neusoft.dcemobile.activities.congress;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.neusoft.dcemobile.uitls.AnimationHelper;

final class ApplyFirstFieldWatcher implements TextWatcher {

    final IndustryCongressApplyActivity activity;

    ApplyFirstFieldWatcher(IndustryCongressApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Reads the field itself instead of the callback's text argument. Only length is tested,
        // so a field holding only spaces still counts as filled.
        if ((activity.nameEdit.getText().toString()).length() > 0) {
            this.activity.nameValid = true;
        } else {
            this.activity.nameValid = false;
        }

        if (this.activity.nameValid && this.activity.phoneValid
                && this.activity.companyValid) {
            // The visibility check stops the 200 ms cross-fade from restarting on each keystroke
            // once nextButton already shows.
            if (this.activity.nextButton.getVisibility() != Button.VISIBLE) {
                AnimationHelper.fadeOut(this.activity.secondButton, 200);
                AnimationHelper.fadeIn(this.activity.nextButton, 200);
            }
        } else if (this.activity.secondButton.getVisibility() != Button.VISIBLE) {
            AnimationHelper.fadeOut(this.activity.nextButton, 200);
            AnimationHelper.fadeIn(this.activity.secondButton, 200);
        }
    }
}
