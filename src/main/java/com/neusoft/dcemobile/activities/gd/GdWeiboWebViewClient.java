/*
 * Keeps link navigation inside the GdWeiboActivity's own WebView.
 */
package com.neusoft.dcemobile.activities.gd;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class GdWeiboWebViewClient extends WebViewClient {
    final GdWeiboActivity activity;
    
    GdWeiboWebViewClient(GdWeiboActivity gdweact) {
        activity = gdweact;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        //Load the URL ourselves
        activity.webView.loadUrl(url);
        // Returning true marks the URL as handled here, so no external browser opens.
        return true;
    }
}
