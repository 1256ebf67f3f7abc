/*
 * Shows one strategy (攻略) article in a WebView with collect and share buttons. initUI reads the
 * url and id extras placed by start or startWithUrl, sets up the WebView, then calls
 * loadCollectStatus. That method fetches share data and, for a logged-in user, the user's
 * collected ids. The collected flag decides what a tap on collect sends, add or delete, and both
 * callbacks update the icon, the flag and the id set cached through DatabaseHelper. onResume sets
 * the icon again from the server, from that cache or as not collected, depending on the login
 * token and a preference flag.
 */
package com.app.gift.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.Entity.StrategyShareJson;
import com.app.gift.R;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.dialog.ShareDialog;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.JDataUtils;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;
import com.app.gift.util.WebUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;

public class StrategyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 攻略详情的WebView
     */
    WebView webView;
    /**
     * 攻略的ID
     */
    String strategyId;
    /**
     * Page address from the url extra, already passed through appendImageParams180 by start or
     * startWithUrl; initViews loads it.
     */
    private String url;
    List<String> strategyList;

    /**
     * 分享的地址
     */
    String shareUrl;

    /**
     * 分享的标题
     */
    String shareTitle;
    /**
     * 分享的图片地址
     */
    String shareImageUrl;
    /**
     * 收藏类型
     */
    private final String type = "2";
    LinearLayout bottomLayout;
    RelativeLayout collectLayout;
    RelativeLayout shareLayout;
    /**
     * Share text from the share API. Like shareTitle, shareImageUrl and shareUrl, it stays null
     * until loadCollectStatus sees status 100, and the share dialog gets whatever these fields
     * hold when tapped.
     */
    String shareText;
    /**
     * 是否被收藏
     */
    private boolean collected;

    /**
     * 收藏的图片按钮
     */
    private TextView collectText;
    /**
     * 当前页码
     */
    int pageIndex;
    /**
     * 是否是回退页面
     */
    boolean backNavigated;
    /**
     * 分享的Dialog
     */
    private ShareDialog shareDialog;
    /**
     * Maps a page index to an id; initUI puts this article's id at index 1, and each back step
     * removes the entry at the current index.
     */
    HashMap<Integer, String> pageHistory = new HashMap<Integer, String>();

    /**
     * Fetches the share data first. Only a logged-in user then goes on to fetch the collect list,
     * and that request hides the progress bar itself. A status other than 100 hides the progress
     * bar.
     */
    final void loadCollectStatus() {
        showProgressBar(true);
        ApiHelper.shareItem(this, strategyId, "2", new LoadServiceCallback() {
            @Override
            public void onSuccess(int statusCode, String result) {
                // Only the status key is read first; the full Gson parse into StrategyShareJson
                // happens only when it is 100.
                if (JDataUtils.getIntBykey(result, "status") == 100) {
                    Gson gson = new Gson();
                    StrategyShareJson strategyShare = gson.fromJson(result, StrategyShareJson.class);
                    shareUrl = strategyShare.getData().getSurl();
                    shareTitle = strategyShare.getData().getTitle();
                    shareImageUrl = strategyShare.getData().getPic();
                    shareText = strategyShare.getData().getShare_text();
                    // For a logged-in user the progress bar stays up until loadUserCollects
                    // finishes.
                    if (UserUtil.isLoggedIn()) {
                        loadUserCollects();
                    } else {
                        showProgressBar(false);
                    }
                } else {
                    showProgressBar(false);
                }
            }

            @Override
            public void onFailure(Throwable throwable, String responseString) {
                ToastUtil.showToast(R.string.common_info_not_complete);
                showProgressBar(false);
            }
        });
    }

    /**
     * The id is everything after the first id= in the raw url, so a url ending ?m=x&id=42 gives
     * 42. Only the url extra gets appendImageParams180 applied.
     */
    public static void startWithUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, StrategyDetailActivity.class);
        intent.putExtra("title", title);
        String id = url.substring(url.indexOf("id=") + 3, url.length());
        intent.putExtra("url", CommonUtil.appendImageParams180(url));
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Takes the id explicitly, so the url does not need to contain an id= parameter.
     */
    public static void start(Context context, String title, String url, String id) {
        Intent intent = new Intent(context, StrategyDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", CommonUtil.appendImageParams180(url));
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Walks the collected ids until one equals strategyId. For ids 5 then 9 and strategyId 9, the
     * first pass sets the icon off and the second sets it on and stops. An empty list changes
     * nothing, so the icon and collected keep their previous values.
     */
    private void checkCollected(AllCollectIDData collectIDData) {
        List<String> strategys = collectIDData.getData().getStrategys();
        for (int i = 0; i < strategys.size(); i++) {
            if (strategyId.equals(strategys.get(i))) {
                setCollectedIcon(true);
                break;
            } else {
                setCollectedIcon(false);
            }
        }
    }

    /**
     * Sets both the icon and the collected flag that onClick reads. The collected state uses the
     * collect_button_off drawable and the other state uses collect_button_on. Bounds are set to
     * each drawable's minimum size because setCompoundDrawables draws with the bounds already set.
     */
    private void setCollectedIcon(boolean isCollected) {
        if (isCollected) {
            Drawable drawable = getResources().getDrawable(R.drawable.collect_button_off);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectText.setCompoundDrawables(drawable, null, null, null);
            collected = true;
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.collect_button_on);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            collectText.setCompoundDrawables(drawable, null, null, null);
            collected = false;
        }
    }

    /**
     * Fetches every id the user has collected. On status 100 it updates the icon and saves the
     * whole set through DatabaseHelper, the cache that onResume and both collect callbacks read.
     * The progress bar is hidden on every outcome.
     */
    final void loadUserCollects() {
        ApiHelper.loadAllCollections(this, new LoadServiceCallback() {
            @Override
            public void onSuccess(int statusCode, String result) {
                if (JDataUtils.getIntBykey(result, "status") == 100) {
                    Gson gson = new Gson();
                    AllCollectIDData collectIDData = gson.fromJson(result, AllCollectIDData.class);
                    checkCollected(collectIDData);
                    DatabaseHelper.getInstance(StrategyDetailActivity.this).saveCollectData(collectIDData);
                }
                showProgressBar(false);
            }

            @Override
            public void onFailure(Throwable throwable, String responseString) {
                showProgressBar(false);
            }
        });
    }

    /**
     * 收藏的回调
     */
    private LoadServiceCallback collectCallback = new LoadServiceCallback() {
        // On status 100 the icon shows the collected state and the id joins the cached ids; 2 and
        // 3 mean the token is no longer valid, as in every other collect handler.
        @Override
        public void onSuccess(int statusCode, String result) {
            LogUtil.logInfo(TAG, "statusCode:" + statusCode + "--收藏capture--result:" + result);
            int status = JDataUtils.getIntBykey(result, "status");
            switch (status) {
                case 100:
                    setCollectedIcon(true);
                    ToastUtil.showToast(R.string.msg_has_collected);
                    // The cached id set is read, extended with this id and saved back, so a later
                    // onResume on the cache path shows the item as collected.
                    AllCollectIDData ids = DatabaseHelper.getInstance(StrategyDetailActivity.this).getCollectData();
                    ids.getData().getStrategys().add(strategyId);
                    DatabaseHelper.getInstance(StrategyDetailActivity.this).saveCollectData(ids);
                    break;
                case 2:
                case 3:
                    LoginActivity.startForToken(StrategyDetailActivity.this);
                    break;
                case 300:
                    ToastUtil.showToast("url 为空");
                    break;
                case 400:
                    ToastUtil.showToast("商品id为空");
                    break;
                case 500:
                    ToastUtil.showToast("商品id不是数字");
                    break;
                case 600:
                    ToastUtil.showToast("已收藏");
                    break;
                case 700:
                    ToastUtil.showToast("添加数据失败");
                    break;
                case 1000:
                    ToastUtil.showToast("用户id为空");
                    break;
                case 1003:
                    showProgressBar(false);
                    break;
                default:
                    showProgressBar(false);
                    break;
            }
            // Reached for every status, so the bar is hidden even where a case only toasts. On 2
            // or 3 collected stays false, so after logging in the next tap sends an add again.
            showProgressBar(false);
        }

        @Override
        public void onFailure(Throwable error, String content) {
            LogUtil.logInfo(TAG, "statusCode:" + content + "--收藏失败--result:" + error);
            ToastUtil.showToast(R.string.msg_collect_fail);
            showProgressBar(false);
            // A failed add leaves collected false, so the next tap retries the add.
            collected = false;
        }
    };

    /**
     * 取消收藏的回调
     */
    private LoadServiceCallback cancelCollectCallback = new LoadServiceCallback() {
        @Override
        public void onSuccess(int statusCode, String result) {
            LogUtil.logInfo(TAG, "statusCode:" + statusCode + "--取消收藏capture--result:" + result);
            int status = JDataUtils.getIntBykey(result, "status");
            switch (status) {
                // Status 100 clears collected after a cancel, and the id leaves the cached ids.
                // onClick picks add or delete only from this flag, so it decides the next request.
                case 100:
                    setCollectedIcon(false);
                    ToastUtil.showToast(R.string.msg_has_cancel_collected);
                    AllCollectIDData ids = DatabaseHelper.getInstance(StrategyDetailActivity.this).getCollectData();
                    ids.getData().getStrategys().remove(strategyId);
                    DatabaseHelper.getInstance(StrategyDetailActivity.this).saveCollectData(ids);
                    break;
                case 300:
                    ToastUtil.showToast(R.string.msg_token_is_empty);
                    break;
                case 400:
                    ToastUtil.showToast(R.string.msg_cancel_collect_failed);
                    break;
                // Statuses 2 and 3 send the user to log in again for a new token.
                case 2:
                    LoginActivity.startForToken(StrategyDetailActivity.this);
                    break;
                case 3:
                    LoginActivity.startForToken(StrategyDetailActivity.this);
                    break;
                default:
                    break;
            }
            // Hidden for every status, including ones that fall through the empty default.
            showProgressBar(false);
        }

        @Override
        public void onFailure(Throwable error, String content) {
            // collected stays true after a failed delete, so the next tap sends the delete again.
            ToastUtil.showToast(R.string.msg_cancel_collect_failed);
            showProgressBar(false);
        }
    };

    /**
     * Binds the views and click handlers, then configures the WebView and loads url. initUI must
     * read the extras before calling this.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        webView = (WebView) findViewById(R.id.web_strategy_detail);
        collectLayout = (RelativeLayout) findViewById(R.id.rel_collect);
        shareLayout = (RelativeLayout) findViewById(R.id.rel_share);
        collectText = (TextView) findViewById(R.id.icon_collect);
        bottomLayout = (LinearLayout) findViewById(R.id.linear_layout_share);

        // Back button clicks come to onClick, whose btn_back case steps back through the WebView
        // history before finishing.
        getBtnBack().setOnClickListener(this);
        collectLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        WebSettings webSettings = webView.getSettings();
        // The cache is cleared each time the screen opens, so LOAD_CACHE_ELSE_NETWORK below can
        // only reuse resources cached since then.
        webView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setSupportMultipleWindows(true);
        webView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // The user agent and the headers sent with loadUrl both come from WebUtil.
        WebUtil.setUserAgent(this, webSettings);
        // The client is set before loadUrl, so the first page's start and finish callbacks already
        // toggle the progress bar.
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url, WebUtil.getDeviceHeaders(StrategyDetailActivity.this));
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_strategydetali;
    }

    @Override
    protected void initUI() {
        url = getIntent().getStringExtra("url");
        strategyId = getIntent().getStringExtra("id");
        LogUtil.logInfo(TAG, "id---------:" + strategyId + "mUrl:" + url);
        // The history starts at index 1 with this article's id.
        pageIndex = 1;
        pageHistory.put(pageIndex, strategyId);
        setNavTitle(R.string.title_tactics_detail);
        initViews();
        // Runs last because it sends strategyId, which is read from the intent above.
        loadCollectStatus();
    }

    /**
     * Field initializers run at construction, so this client exists before initUI calls initViews,
     * even though it is declared after initUI. It shows the progress bar from page start to page
     * finish.
     */
    private WebViewClient webViewClient = new WebViewClient() {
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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (strategyId != null) {
                LogUtil.logInfo(TAG, "url:" + url);
                if (url.contains("forum")) {
                }
            }
            // Super's result lets the WebView load every link itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtil.logInfo(TAG, "error:" + error);
            // cancel() abandons a page whose certificate fails instead of showing it.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }
    };

    @Override
    protected boolean isBtnBackVisible() {
        return true;
    }

    @Override
    protected boolean isNeedCustomBackOnClick() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 收藏
        case R.id.rel_collect:
            // A logged-out user is sent to LoginActivity. A logged-in user gets an add or a
            // delete, chosen only by collected, and the matching callback hides the progress bar.
            if (UserUtil.isLoggedIn()) {
                if (!collected) {
                    showProgressBar(true);
                    /**
                     * 添加收藏
                     */
                    ApiHelper.addCollection(this, strategyId, type, collectCallback);
                } else {
                    showProgressBar(true);
                    /**
                     * 删除收藏
                     */
                    ApiHelper.deleteCollection(this, strategyId, type, cancelCollectCallback);
                }
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
            break;
        case R.id.btn_back:
            // Walks back through the WebView's history first, removing the current pageHistory
            // entry and decrementing pageIndex; only when there is no history left does the
            // activity finish. One back step from index 1 leaves index 0.
            if (webView.canGoBack()) {
                webView.goBack();
                backNavigated = true;
                pageHistory.remove(pageIndex);
                pageIndex -= 1;
            } else {
                finish();
            }
            break;
        // 分享
        case R.id.rel_share:
            // The dialog is created on the first share tap and reused afterwards.
            if (shareDialog == null) {
                shareDialog = new ShareDialog(this);
            }
            shareDialog.show(shareTitle, shareImageUrl, shareUrl, shareText,false);
            break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            // Same history step as the btn_back case. super.onKeyDown is skipped here, so the
            // activity stays open while the WebView has pages to go back to.
            if (webView.canGoBack()) {
                webView.goBack();
                backNavigated = true;
                pageHistory.remove(pageIndex);
                pageIndex -= 1;
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        default:
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses what the WebView can pause, such as animations, while the activity is not in
        // front.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // The preference defaults to true when unset, so with a token present the ids are fetched
        // from the server until that flag is false. After that, the DatabaseHelper cache is used
        // instead.
        if (UserUtil.hasLoginToken() && PrefUtil.getBoolean("is_first_getcollect", true)) {
            LogUtil.logInfo(TAG, "第一次加载");
            showProgressBar(true);
            loadUserCollects();
        } else if (UserUtil.hasLoginToken() && !PrefUtil.getBoolean("is_first_getcollect", true)) {
            LogUtil.logInfo(TAG, "非第一次加载且已登录,使用缓存");
            AllCollectIDData collectIDData = DatabaseHelper.getInstance(StrategyDetailActivity.this).getCollectData();
            checkCollected(collectIDData);
        } else {
            LogUtil.logInfo(TAG, "未登录");
            // Without a token the icon is forced to not collected, which also clears collected for
            // onClick.
            setCollectedIcon(false);
        }
    }
}
