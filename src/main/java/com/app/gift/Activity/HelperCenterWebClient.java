/*
 * WebViewClient for HelperCenterActivity that keeps the activity's progress bar visible while a
 * page loads and logs URLs and SSL errors under the activity's logTag.
 */
package com.app.gift.Activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.gift.util.LogUtil;

class HelperCenterWebClient extends WebViewClient {
    final HelperCenterActivity activity;

    HelperCenterWebClient(HelperCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.logInfo(activity.logTag, "url:" + url);
        if (url.contains("forum")) {
        }
        // Super's result is returned, so any link, including those containing forum, keeps loading
        // in this WebView.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogUtil.logInfo(activity.logTag, "error:" + error);
        // cancel() makes the WebView abandon a page whose certificate fails, rather than
        // proceeding to display it.
        handler.cancel();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.logInfo(activity.logTag, "url:" + url);
        LogUtil.logInfo(activity.logTag, "开始加载");
        // Shown on every page start and hidden in onPageFinished, so each navigation in the help
        // center brings the bar back.
        activity.showProgressBar(true);

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        LogUtil.logInfo(activity.logTag, "加载结束");
        activity.showProgressBar(false);
        super.onPageFinished(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // No request is intercepted; returning super's result lets the WebView fetch each resource
        // itself.
        return super.shouldInterceptRequest(view, request);
    }
}
