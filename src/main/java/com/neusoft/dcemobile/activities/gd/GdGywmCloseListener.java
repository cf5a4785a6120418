/*
 * Click handler that closes its GdGywmActivity by calling finish, returning to the screen beneath.
 */
package com.neusoft.dcemobile.activities.gd;

import android.view.View;

final class GdGywmCloseListener implements View.OnClickListener {
    final GdGywmActivity activity;
    
    GdGywmCloseListener(GdGywmActivity gdweact) {
        activity = gdweact;
    }

    @Override
    public final void onClick(View view) {
        GdGywmCloseListener.this.activity.finish();
    }
}
