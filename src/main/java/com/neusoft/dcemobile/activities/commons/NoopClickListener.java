/*
 * Click handler that does nothing. Registering any click listener makes the view clickable, so the
 * overlay it is attached to consumes the taps.
 */
package com.neusoft.dcemobile.activities.commons;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
    final StartActivity activity;

    NoopClickListener(final StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 什么都不做，就是为了 防止点击下面的内容
    }
}
