package com.neusoft.dcemobile.activities.account;

import android.view.View;

/**
 * Set on AccountLogin's progress overlay in onCreate, so the overlay takes the taps.
 */
final class BlankClickListener implements View.OnClickListener {

    final AccountLogin owner;

    BlankClickListener(AccountLogin accountLogin) {
        this.owner = accountLogin;
    }

    // swallows clicks so the progress overlay blocks the views below
    @Override
    public final void onClick(View view) {
    }

}
