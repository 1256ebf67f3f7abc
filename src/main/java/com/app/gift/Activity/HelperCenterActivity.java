/*
 * Shows the help-center page in a WebView under an action bar with a back button. initUI sets the
 * title and calls initWebView, which applies the same settings as the other web screens. It then
 * appends the app version to the fixed page address and loads it with the device headers.
 * HelperCenterWebClient receives navigation events.
 */
package com.app.gift.Activity;

import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.gift.R;
import com.app.gift.helper.ApiUrls;
import com.app.gift.util.LogUtil;
import com.app.gift.util.WebUtil;

/**
 * 帮助中心页面
 */
public class HelperCenterActivity extends BaseActivity {

    String logTag = "HelperCenterActivity";
    /**
     * 页面链接
     */
    private String url = "http://cdn.appsite.example/?m=html5&op=helpcenter&ac=helpcenter&client=android";
    /**
     * 处理链接事件类
     */
    private WebViewClient webViewClient = new HelperCenterWebClient(this);
    /**
     * webview组件
     */
    private WebView webView;

    /**
     * 初始化webview组件
     */
    private void initWebView() {
        webView = (WebView) findViewById(R.id.helper_webView);

        //通过WebSettings可以对webview进行设置:
        WebSettings webSettings = webView.getSettings();

        // Empties the cache before the cache mode below is set, so the first load after opening is
        // not served from stored entries.
        webView.clearCache(true);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        WebUtil.setUserAgent(this,webSettings);

        webView.setWebViewClient(webViewClient);

        // Extends the field itself, so each call adds another "&v=" pair. With version 3.1 the
        // address ends in "client=android&v=3.1". initUI calls this once.
        url = url + "&v=" + ApiUrls.getAppVersion();
        LogUtil.logInfo(logTag, "mUrl:" + url);
        webView.loadUrl(url, WebUtil.getDeviceHeaders(this));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_helper_center;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    @Override
    protected void initUI() {
        setNavTitle("帮助中心");
        initWebView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the WebView's pausable work in step with the screen; onResume below restarts it.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }
}
