/*
 * Shows the page whose address arrives in the "url" intent extra inside a full-screen WebView,
 * with no action bar. initUI reads the extra and then calls initWebView, which sets up the view
 * and loads the address with the device headers from WebUtil. GoTaoBaoWebClient receives the
 * page's navigation events. The close button finishes the screen, and the pause and resume
 * callbacks are passed on to the WebView.
 */
package com.app.gift.Activity;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.app.gift.R;
import com.app.gift.util.WebUtil;

/**
 * 在WebView中打开传入链接的页面
 */
public class GoTaoBaoActivity extends BaseActivity implements View.OnClickListener {
    String logTag = "GoTaoBaoActivity";
    private String url;
    private String pageType = "1";

    /**
     * 处理链接事件的类
     */
    private WebViewClient webViewClient = new GoTaoBaoWebClient(this);
    /**
     * webview组件
     */
    private WebView webView;
    private ImageView closeButton;


    /**
     * Clears the WebView cache before caching is turned on, so the first load cannot be served
     * from entries left by an earlier session. On KitKat and later, later loads use cached copies
     * before the network.
     */
    private void initWebView() {

        closeButton = (ImageView) findViewById(R.id.btn_close);
        closeButton.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.webView);

        WebSettings webSettings = webView.getSettings();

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
        webView.loadUrl(url, WebUtil.getDeviceHeaders(this));

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_gotaobao;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initUI() {

        // Must be read before initWebView, which loads this value straight away.
        url = getIntent().getStringExtra("url");
        initWebView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;


        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Passes the pause to the WebView so it stops the work it can pause, such as animations,
        // while the screen is hidden.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the WebView work that was paused in onPause.
        webView.onResume();
    }

}
