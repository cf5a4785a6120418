/*
 * Click handler tied to the login activity whose onClick is empty; any view it is set on takes
 * taps and does nothing.
 */
package com.neusoft.dcemobile.activities.congress;

import android.view.View;

final class LoginPlaceholderClickListener implements View.OnClickListener {

    final IndustryCongressLoginActivity activity;

    LoginPlaceholderClickListener(IndustryCongressLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
