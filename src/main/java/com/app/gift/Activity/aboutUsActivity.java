/*
 * Shows the about page in a WebView, with the progress bar up from page start to page finish.
 * initUI sets the title and calls initWebView. That method configures the WebView, appends the app
 * version to the url and loads it with WebUtil's user agent and device headers.
 */
package com.app.gift.Activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.gift.R;
import com.app.gift.helper.ApiUrls;
import com.app.gift.util.WebUtil;

/**
 * 关于我们界面
 */
public class aboutUsActivity extends BaseActivity {
    String logTag = "aboutUsActivity";

    /**
     * 设置我们WebView
     */
    private WebView webView;

    /**
     * 关于我们页面的URL
     */
    private String url = "http://appcdn.giftapp.example/?m=html5&op=about&ac=about_us&client=android";

    /**
     * WebView的处理、处理URL的跳转
     */
    private WebViewClient webViewClient = new WebViewClient() {
        // Hides the bar when a page finishes; onPageStarted shows it again, so every navigation
        // inside the page toggles it.
        @Override
        public void onPageFinished(WebView view, String url) {
            showProgressBar(false);
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressBar(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Requests pass through unchanged, so the WebView fetches every resource itself.
            return super.shouldInterceptRequest(view, request);
        }
    };

    /**
     * 初始化WebView界面
     */
    private void initWebView() {
        webView = (WebView) findViewById(R.id.webPage);
        WebSettings webSettings = webView.getSettings();
        // The cache is cleared every time the page opens, so the cache-first mode below can only
        // reuse resources fetched since then.
        webView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        /** 优先使用本地缓存 */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        // The user agent is set before loadUrl, so the first request already carries it.
        WebUtil.setUserAgent(this, webSettings);
        webView.setWebViewClient(webViewClient);
        // url is an instance field, so each new activity starts from the base address and appends
        // &v= plus ApiUrls.getAppVersion() once.
        url += "&v=" + ApiUrls.getAppVersion();
        webView.loadUrl(url, WebUtil.getDeviceHeaders(aboutUsActivity.this));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_webpage;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected void initUI() {
        setNavTitle("关于我们");
        initWebView();
    }

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's pausable work while the activity is in the background; onResume
        // below resumes it.
        webView.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
