/*
 * Fills the detail screen from the activity's detailRequest when a message arrives, and never
 * reads the message itself. The header texts are set first, and the literal string "null" counts
 * as absent. The body then comes from one of two sources. When the request has no usable URL, its
 * HTML content is cleaned and loaded inline. Otherwise the WebView is configured and pointed at
 * the URL. The progress bar is hidden at the end on either path.
 */
package com.neusoft.dcemobile.activities.bourseinfo;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;

import com.neusoft.dcemobile.api.ApiClient;

final class BourseInfoDetailHandler extends Handler {
    final BourseInfoDetailActivity activity;

    BourseInfoDetailHandler(BourseInfoDetailActivity bourseInfoDetailActivity) {
        this.activity = bourseInfoDetailActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        this.activity.infoTitleText.setText(this.activity.detailRequest.getTitle());
        // A subtitle equal to the text "null" hides the view instead of showing that word.
        if (!"null".equals(this.activity.detailRequest.getSubTitle())) {
            String subTitle = this.activity.detailRequest.getSubTitle();
            this.activity.subTitleText.setText(subTitle);
        } else {
            this.activity.subTitleText.setVisibility(View.GONE);
        }
        // Time and source are joined with no separator, and each "null" becomes empty, so time T
        // with source "null" shows just T.
        String from = !"null".equals(this.activity.detailRequest.getFrom()) ? this.activity.detailRequest.getFrom() : "";
        String time = !"null".equals(this.activity.detailRequest.getTime()) ? this.activity.detailRequest.getTime() : "";
        this.activity.timeFromText.setText(time + from);
        // The line is hidden only when both parts are "null"; if either one is present it stays
        // visible.
        if ("null".equals(this.activity.detailRequest.getTime()) && "null".equals(this.activity.detailRequest.getFrom())) {
            this.activity.timeFromText.setVisibility(View.GONE);
        }
        String url = this.activity.detailRequest.getUrl();
        // Null, empty and "null" all count as no URL and select the inline HTML path.
        if (url == null || "".equals(url) || "null".equals(url)) {
            this.activity.detailContent = this.activity.detailRequest.getContent();
            // Null content skips loading entirely, so the WebView stays blank while the progress
            // bar is still hidden below.
            if (this.activity.detailContent != null) {
                // These replacements are case-sensitive and remove the substring wherever it
                // appears.
                this.activity.detailContent = this.activity.detailContent.replace("NOWRAP", "");
                this.activity.detailContent = this.activity.detailContent.replace("WIDTH", "");
                // Relative server paths in the content are made absolute against the current host
                if (this.activity.detailContent.contains("/cms")) {
                    // Only one prefix is rewritten: if /cms appears anywhere, /bmmobile paths stay
                    // relative.
                    this.activity.detailContent = this.activity.detailContent.replaceAll("/cms", "http://" + ApiClient.hosts[ApiClient.hostIndex] + ":8081/cms");
                } else if (this.activity.detailContent.contains("/bmmobile")) {
                    this.activity.detailContent = this.activity.detailContent.replaceAll("/bmmobile", "http://" + ApiClient.hosts[ApiClient.hostIndex] + ":8081/bmmobile");
                }
                // The content is appended after whatever htmlBuffer already holds, and it is
                // loaded with a null base URL.
                this.activity.htmlBuffer.append(this.activity.detailContent);
                this.activity.webView.loadDataWithBaseURL(null, this.activity.htmlBuffer.toString(), "text/html", "utf-8", null);
            }
        } else {
            this.activity.webView.setWebViewClient(new BourseInfoDetailWebViewClient(this));
            WebSettings settings = this.activity.webView.getSettings();
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            // A cached copy is used whenever one exists, even if it is stale, before the network
            // is tried.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            this.activity.webView.loadUrl(url);
        }
        this.activity.progressBar.setVisibility(View.INVISIBLE);
    }
}
