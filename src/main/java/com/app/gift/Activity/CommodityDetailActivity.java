/*
 * Shows one product page in a WebView and lets the user collect, uncollect and share that product.
 * The static start method builds the launch intent and cuts the product id out of the page URL.
 * initUI then reads the URL and id, sets up the WebView and asks the server for the product's
 * share data. onResume sets the collect buttons from the login state, using either a server query
 * or the local database. Both back paths step the WebView history and the pageHistory map
 * together, and the activity is left only when the WebView has no history.
 */
package com.app.gift.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.gift.R;
import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.Entity.CommodityInfo;
import com.app.gift.dialog.ShareDialog;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.helper.ProductManager;
import com.app.gift.util.CommodityDetailShowUtil;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.UserUtil;
import com.app.gift.util.WebUtil;

import java.util.HashMap;
import java.util.List;

public class CommodityDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 页面详情url
     */
    private String url;
    /**
     * 淘宝ID
     */
    String productId;
    /**
     * 网页布局
     */
    LinearLayout webContainer;
    /**
     * web组件
     */
    WebView webView;
    /**
     * 收藏按钮布局
     */
    RelativeLayout collectLayout;
    /**
     * 取消收藏按钮布局
     */
    RelativeLayout cancelCollectLayout;
    /**
     * 分享按钮
     */
    TextView shareTextView;
    /**
     * 商品列表id
     */
    List<String> giftIds;
    /**
     * 商品分享详情
     */
    CommodityInfo commodityInfo;
    /**
     * 分享布局
     */
    RelativeLayout shareLayout;
    /**
     * 收藏文本
     */
    TextView collectTextView;

    private ImageView backButton;
    /**
     * 默认类型为1
     */
    private String sourceType = "1";
    private String fallbackId = "-145461111";
    private final String defaultType = "1";
    /**
     * 当前page position
     */
    int pageIndex;
    /**
     * 商品是否已返回
     */
    boolean hasGoneBack = false;
    /**
     * 详情返回页面页码集合
     */
    HashMap<Integer, String> pageHistory = new HashMap<Integer, String>();


    private WebViewClient webViewClient = new CommodityWebViewClient(this);

    LoadServiceCallback productCallback = new ShareInfoCallback(this);

    private LoadServiceCallback cancelCollectCallback = new CollectCancelCallback(this);

    private LoadServiceCallback collectCallback = new CollectAddCallback(this);


    @Override
    protected int getLayoutID() {
        return R.layout.commoditydetailactivity;
    }

    @Override
    protected boolean hasActionBar() {
        return false;
    }

    @Override
    protected void initUI() {
        // Both extras are put by start. The url must be present before initViews loads the page,
        // and the id before loadProductData sends it.
        url = getIntent().getStringExtra("url");
        LogUtil.logInfo("CommodityDetailActivity", "mUrl:" + url);
        productId = getIntent().getStringExtra("id");
        // Page numbering starts at 1 and the starting product id is filed under it, so back
        // navigation removes keys counting down from here.
        pageIndex = 1;
        pageHistory.put(pageIndex, productId);
        initViews();
        loadProductData();
    }

    /**
     * 获取淘宝ID相关数据
     */
    private void loadProductData() {
        LogUtil.logInfo("CommodityDetailActivity", "开始获取淘宝ID相关数据");
        showProgressBar(true);
        // The progress bar is shown before the request, and the reply goes to productCallback. The
        // type argument is the fixed string "1".
        ApiHelper.shareItem(this, productId, "1", productCallback);
    }

    /**
     * 启动详情页
     */
    public static void start(Context context, String title, String url) {
        // Example: for a url ending in "?id=42&p=3", the id extra becomes "42" and the url extra
        // gains "&is_app=1" before the image parameters are added.
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("title", title);
        // Appends the app flag at most once so repeat launches with the same URL do not stack it.
        if (!url.contains("&is_app")) {
            url += "&is_app=1";
        }
        // Takes what follows the first "id=" up to the next parameter. If "id=" is absent (indexOf
        // gives -1, so the start becomes 2), the id comes out wrong.
        String productId = url.substring(url.indexOf("id=") + 3).split("&")[0];

        // Image parameters are added only after the id is cut.
        url = CommonUtil.appendImageParams290(url);

        LogUtil.logInfo("CommodityDetailActivity", "--------id:" + productId);
        intent.putExtra("id", productId);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 比对收藏依据收藏查询数据返回是否已收藏
     */
    void refreshCollectState(AllCollectIDData data) {
        // This local list shadows the giftIds field, which stays unchanged.
        List<String> giftIds = data.getData().getGifts();
        // Each id that does not match sets the uncollected state, and a match sets collected and
        // stops, so the final state shows whether productId is in the list. Example: ["7","42"]
        // with productId "42" shows uncollected first, then collected. An empty list leaves the
        // buttons as they were.
        for (int i = 0; i < giftIds.size(); i++) {
            if (productId.equals(giftIds.get(i))) {
                showCollectState(true);
                break;
            } else {
                showCollectState(false);
            }
        }
    }

    /**
     * 展示收藏状态
     */
    void showCollectState(boolean isCollected) {
        // Exactly one of the two buttons is visible. INVISIBLE keeps the hidden button's space in
        // the layout.
        if (isCollected) {
            collectLayout.setVisibility(View.INVISIBLE);
            cancelCollectLayout.setVisibility(View.VISIBLE);
        } else {
            collectLayout.setVisibility(View.VISIBLE);
            cancelCollectLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取所有收藏数据
     */
    final void loadCollectData() {
        // Each call creates a new callback bound to this activity. The caller in onResume shows
        // the progress bar first.
        ApiHelper.loadAllCollections(this, new CollectQueryCallback(this));
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.commoditydetailactivity_imageview_back);
        backButton.setOnClickListener(this);
        webView = (WebView) findViewById(R.id.commoditydetailactivity_webview);
        collectLayout = (RelativeLayout) findViewById(R.id.commoditydetailactivity_relativelayout_collect);
        cancelCollectLayout = (RelativeLayout) findViewById(R.id.commoditydetailactivity_relativelayout_cancel_collect);
        shareLayout = (RelativeLayout) findViewById(R.id.commoditydetailactivity_relativelayout_share);
        shareTextView = (TextView) findViewById(R.id.commoditydetailactivity_textview_share);
        collectTextView = (TextView) findViewById(R.id.commoditydetailactivity_textview_collect);
        webContainer = (LinearLayout) findViewById(R.id.commdoty_detail_webcontainer);
        WebSettings webSettings = webView.getSettings();
        // The cache is cleared before the cache mode is set, so this load does not reuse cached
        // copies from earlier launches even with LOAD_CACHE_ELSE_NETWORK.
        webView.clearCache(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAppCacheEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 优先使用缓存
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        WebUtil.setUserAgent(this, webSettings);
        // The client is attached before loadUrl so the first page load already goes through it.
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url, WebUtil.getDeviceHeaders(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commoditydetailactivity_imageview_back:
                // Back first walks the WebView history. The key for the page being left is removed
                // before pageIndex drops: at pageIndex 2, key 2 goes and pageIndex becomes 1,
                // whose entry is the starting id. The activity finishes only when there is no
                // history.
                if (webView.canGoBack()) {
                    webView.goBack();
                    hasGoneBack = true;
                    pageHistory.remove(pageIndex);
                    pageIndex -= 1;
                } else {
                    finish();
                }
                break;
            case R.id.commoditydetailactivity_relativelayout_collect:
                // Collect and uncollect need a login token. Without one, the login screen opens
                // and nothing is sent. sourceType is the fixed type "1".
                if (UserUtil.hasLoginToken()) {
                    showProgressBar(true);
                    ApiHelper.addCollection(this, productId, sourceType, collectCallback);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;

            case R.id.commoditydetailactivity_relativelayout_cancel_collect:
                if (UserUtil.hasLoginToken()) {
                    showProgressBar(true);
                    ApiHelper.deleteCollection(this, productId, sourceType, cancelCollectCallback);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.commoditydetailactivity_textview_share:
                // Reads commodityInfo, which must be set before a share tap.
                new ShareDialog(this).show(commodityInfo.getTitle(), commodityInfo.getPic_url(), commodityInfo.getShare_url(), commodityInfo.getReason(), true);
                break;
            case R.id.commoditydetailactivity_relativelayout_share:
                CommodityDetailShowUtil.showCommodityDetail(this, commodityInfo);
                ProductManager.getInstance().handleProduct(this, productId);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean backResult = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Handled the same way as the on-screen back button. Returning false without
                // calling super keeps the activity open while the WebView goes back.
                if (webView.canGoBack()) {
                    webView.goBack();
                    hasGoneBack = true;
                    pageHistory.remove(pageIndex);
                    pageIndex -= 1;
                    backResult = false;
                } else {
                    //返回逻辑
                    backResult = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                backResult = super.onKeyDown(keyCode, event);
        }

        return backResult;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the WebView's pause and resume in step with the activity.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // There are three cases. With no token, the uncollected state is shown. With a token while
        // the stored flag is still true (its default), the server is queried behind a progress
        // bar. Otherwise the state comes from the collect ids cached in the local database.
        if (!UserUtil.hasLoginToken()) {
            LogUtil.logInfo("CommodityDetailActivity", "未登录");
            showCollectState(false);
        } else if (PrefUtil.getBoolean("is_first_getcollect", true) && UserUtil.hasLoginToken()) {
            LogUtil.logInfo("CommodityDetailActivity", "第一次加载");
            showProgressBar(true);
            loadCollectData();
        } else if (!PrefUtil.getBoolean("is_first_getcollect", true) && UserUtil.hasLoginToken()) {
            LogUtil.logInfo("CommodityDetailActivity", "非第一次加载且已登录,使用缓存");
            refreshCollectState(DatabaseHelper.getInstance(this).getCollectData());
        }
    }
}
