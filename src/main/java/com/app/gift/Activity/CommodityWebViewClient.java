/*
 * Watches navigation inside the product detail web view to track which product is being shown.
 * When a clicked URL contains "&good_id", the product ID is cut from it and recorded in
 * pageHistory under an incremented pageIndex. Share and collect clicks are then disabled, product
 * info is requested through ApiHelper with productCallback, the collect state is refreshed, and
 * the URL is loaded with image parameters and device headers. When hasGoneBack is set,
 * onPageStarted requests product info for the ID stored at the current pageIndex. SSL errors
 * cancel the load.
 */
package com.app.gift.Activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.helper.ApiHelper;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.util.CommonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.UserUtil;
import com.app.gift.util.WebUtil;

class CommodityWebViewClient extends WebViewClient {
    final CommodityDetailActivity activity;

    CommodityWebViewClient(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.logInfo("CommodityDetailActivity", "url:" + url);
        //拦截到包含“&good_id”的URL就开始获取淘宝ID
        if (url.contains("&good_id")) {
            //开始截取ID，截取到最后
            activity.productId = url.substring(url.indexOf("id=") + 3, url.length());
            //记录跳转后URL并保存
            activity.pageIndex += 1;
            // pageHistory maps page index to product ID, so a later back navigation can recover
            // the ID of the page being returned to.
            activity.pageHistory.put(activity.pageIndex, activity.productId);
            //开启请求获取商品信息
            LogUtil.logInfo("CommodityDetailActivity", "开始获取淘宝ID相关数据------从h5截获");
            activity.showProgressBar(true);
            // Clicks stay disabled until ShareInfoCallback sets the listeners again for a product
            // that is not deleted.
            activity.shareLayout.setOnClickListener(null);
            activity.collectLayout.setOnClickListener(null);
            activity.shareTextView.setOnClickListener(null);
            ApiHelper.shareItem(activity, activity.productId, "1", activity.productCallback);
            //加载接口的网页内容
            String paramUrl = CommonUtil.appendImageParams290(url);
            LogUtil.logInfo("CommodityDetailActivity", "paramUrl:" + paramUrl + "截获的ID:" + activity.productId);
            //访问收藏是否展示数据
            AllCollectIDData data = DatabaseHelper.getInstance(activity).getCollectData();
            // With no cache and a login token, the collect state is set by ShareInfoCallback once
            // the product info is back.
            if (data == null) {
                if (!UserUtil.hasLoginToken()) {
                    activity.showCollectState(false);
                }
                activity.webView.loadUrl(paramUrl,WebUtil.getDeviceHeaders(activity));
            } else {
                  // When a cache exists, the collect state comes from the cached IDs whether or
                  // not the user is logged in.
                  activity.refreshCollectState(data);
                activity.webView.loadUrl(paramUrl, WebUtil.getDeviceHeaders(activity));
            }
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
        // Returning true tells the WebView that this client handled the navigation, because the
        // modified URL was loaded explicitly above.
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag is reset here, so only the first page start after going back requests product
        // info again.
        if (activity.hasGoneBack) {
            activity. hasGoneBack = false;
            //获取上个页面的ID
            activity.productId = activity.pageHistory.get(activity.pageIndex);
            LogUtil.logInfo("CommodityDetailActivity", "历史记录url:" + url + "截取的ID:" + activity.productId);
           ApiHelper.shareItem(activity, activity.productId, "1", activity.productCallback);
        }
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        LogUtil.logInfo("CommodityDetailActivity", "error:" + error);
        // Cancelling the handler stops the page load whenever a certificate error is reported.
        handler.cancel();
    }
}
