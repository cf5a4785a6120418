/*
 * Click listener that starts GdWeiboActivity from the GdGywmActivity it holds, using an explicit
 * intent built with setClass.
 */
package com.neusoft.dcemobile.activities.gd;

import android.content.Intent;
import android.view.View;

/**
 * 关于我们页面的微博按钮：打开官方微博页面
 */
final class GdWeiboOpenListener implements View.OnClickListener {
    final GdGywmActivity activity;

    GdWeiboOpenListener(GdGywmActivity gdgywmact) {
        activity = gdgywmact;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent().setClass(activity, GdWeiboActivity.class));
    }
}
