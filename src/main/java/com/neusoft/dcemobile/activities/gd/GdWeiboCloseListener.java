/*
 * Click handler that finishes the GdWeiboActivity it was built with, closing that screen.
 */
package com.neusoft.dcemobile.activities.gd;

import android.view.View;

final class GdWeiboCloseListener implements View.OnClickListener {
    final GdWeiboActivity activity;
    
    GdWeiboCloseListener(GdWeiboActivity gdweact) {
        activity = gdweact;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
