/*
 * Sets nameFilled from whether the registration form's real-name field has any text, then decides
 * which of the two buttons is shown. The red submit button appears only when all six filled flags
 * on the activity are true. The white button appears whenever any flag is false.
 */
package com.neusoft.dcemobile.activities.congress;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.neusoft.dcemobile.uitls.AnimationHelper;

final class RegistRealNameWatcher implements TextWatcher {

    final IndustryCongressRegistActivity activity;

    RegistRealNameWatcher(IndustryCongressRegistActivity activity) {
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
        // Reads the field directly rather than the text argument. A field of only spaces still
        // counts as filled.
        if ((activity.nameEdit.getText().toString()).length() > 0) {
            this.activity.nameFilled = true;
        } else {
            this.activity.nameFilled = false;
        }

        // Example: clearing the name while the other five are filled makes this false, and the
        // else branch fades the submit button out.
        if (this.activity.userNameFilled && this.activity.passwordFilled
                && this.activity.password2Filled && this.activity.nameFilled
                && this.activity.phoneFilled && this.activity.emailFilled) {
            // This guard, and the one in the else branch, keep the 200 ms fades from repeating
            // while the state stays the same.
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
