/*
 * WebView client that loads every followed link in the same WebView and returns true, so pages
 * open inside the activity instead of in another app.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MyWebViewClient extends WebViewClient {
    final MyWebViewActivity activity;

    MyWebViewClient(MyWebViewActivity myWebViewActivity) {
        this.activity = myWebViewActivity;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }
}
