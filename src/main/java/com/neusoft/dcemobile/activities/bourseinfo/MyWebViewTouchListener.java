/*
 * Touch listener that gives the activity's WebView focus on each touch and returns false, so the
 * WebView still receives and handles the event itself.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.view.MotionEvent;
import android.view.View;

final class MyWebViewTouchListener implements View.OnTouchListener {
    final MyWebViewActivity activity;

    MyWebViewTouchListener(MyWebViewActivity myWebViewActivity) {
        this.activity = myWebViewActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.webView.requestFocus();
        return false;
    }
}
