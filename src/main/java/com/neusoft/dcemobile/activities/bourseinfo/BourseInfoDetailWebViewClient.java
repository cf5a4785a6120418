/*
 * WebView client that loads every followed link in the same WebView and returns true, so
 * navigation stays inside the detail screen instead of leaving the app.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BourseInfoDetailWebViewClient extends WebViewClient {
    final BourseInfoDetailHandler handler;

    BourseInfoDetailWebViewClient(BourseInfoDetailHandler bourseInfoDetailHandler) {
        this.handler = bourseInfoDetailHandler;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
