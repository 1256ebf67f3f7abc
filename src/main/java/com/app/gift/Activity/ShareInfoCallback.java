/*
 * Handles the product information returned for the current productId and sets up the detail
 * screen's share and collect controls. On status 100, a product flagged as deleted gets its
 * controls disabled and its web container greyed. Otherwise the click listeners are set again, the
 * purchase label is chosen by site, and the title, IDs, image, reason and share URL are copied
 * into commodityInfo. The collect state then depends on the login token and the
 * is_first_getcollect flag: a logged-in first time queries the server, later times use the cache,
 * and logged-out users see not collected.
 */
package com.app.gift.Activity;

import android.graphics.Color;
import android.text.TextUtils;

import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.Entity.CommodityInfo;
import com.app.gift.Entity.ShareData;
import com.app.gift.R;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;

class ShareInfoCallback implements LoadServiceCallback {

    final CommodityDetailActivity activity;

    ShareInfoCallback(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        LogUtil.logInfo("CommodityDetailActivity", "response:" + response);
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(R.string.error_server);
            activity.showProgressBar(false);
        } else {
            ShareData data = JsonUtil.fromJson(ShareData.class, response);
            if(data == null) {
                ToastUtil.showToast(R.string.error_server);
                activity.showProgressBar(false);
                return;
            }
            switch (data.getStatus()) {
                case 100:
                    // An is_del value of "1" marks a deleted product; the listeners are set to
                    // null here, so share and collect do nothing.
                    if(data.getData().getIs_del().equals("1")){
                        activity.shareLayout.setOnClickListener(null);
                        activity.collectLayout.setOnClickListener(null);
                        activity.shareTextView.setOnClickListener(null);
                        // Gives the web container a grey background at 80% opacity for the
                        // unavailable product.
                        activity.webContainer.setBackgroundColor(Color.parseColor("#b5b5b5"));
                        activity.webContainer.setAlpha(0.8f);
                        activity.showProgressBar(false);
                    }else {
                        // The activity is the click listener for all four views, including
                        // cancelCollectLayout, which the deleted branch does not clear.
                        activity.collectLayout.setOnClickListener(activity);
                        activity.cancelCollectLayout.setOnClickListener(activity);
                        activity.shareLayout.setOnClickListener(activity);
                        activity.shareTextView.setOnClickListener(activity);

                        String title = data.getData().getTitle();
                        String num_iid = data.getData().getNum_iid();
                        String pic_url = data.getData().getPic_url();
                        String reason = data.getData().getReason();
                        String share_url = data.getData().getShare_url();
                        String site = data.getData().getSite();
                        // A site value of "1" selects one store's purchase label; any other value,
                        // including an empty one, selects the other.
                        if (site.equals("1")) {
                            activity.collectTextView.setText("去淘宝购买");
                        } else {
                            activity.collectTextView.setText("去天猫购买");
                        }

                        // commodityInfo is created once and then overwritten field by field on
                        // each successful load, so it holds the most recently loaded product.
                        if (activity.commodityInfo == null) {
                            activity.commodityInfo = new CommodityInfo();
                        }
                        activity.commodityInfo.setTitle(title);
                        activity.commodityInfo.setNum_iid(num_iid);
                        activity.commodityInfo.setSite(site);
                        activity.commodityInfo.setPic_url(pic_url);
                        activity.commodityInfo.setReason(reason);
                        activity.commodityInfo.setShare_url(share_url);
                        // The bar is hidden here and shown again if a favorites query follows;
                        // CollectQueryCallback hides it in most of its outcomes.
                        activity.showProgressBar(false);
                        //加载收藏是否状态并判断是否收藏
                        if (UserUtil.hasLoginToken() && PrefUtil.getBoolean("is_first_getcollect", true)) {
                            LogUtil.logInfo("CommodityDetailActivity", "第一次加载");
                            activity.showProgressBar(true);
                            activity.loadCollectData();
                        } else if (UserUtil.hasLoginToken() && !PrefUtil.getBoolean("is_first_getcollect", true)) {
                            LogUtil.logInfo("CommodityDetailActivity", "非第一次加载且已登录,使用缓存");
                            // Reads the IDs that CollectQueryCallback saved, as later changed by
                            // the add and cancel callbacks.
                            AllCollectIDData collectData = DatabaseHelper.getInstance(activity).getCollectData();
                            activity.refreshCollectState(collectData);
                        } else {
                            LogUtil.logInfo("CommodityDetailActivity", "未登录");
                            activity.showCollectState(false);
                        }
                    }
                    break;
                default:
                    ToastUtil.showToast(data.getMsg());
                    activity.showProgressBar(false);
                    break;
            }
        }
    }


    @Override
    public void onFailure(Throwable error, String response) {
        // A failure toasts and hides the progress bar but leaves the click listeners and
        // commodityInfo unchanged.
        ToastUtil.showToast(R.string.no_network_connection);
        activity.showProgressBar(false);
        LogUtil.logInfo("CommodityDetailActivity", "error:" + error + "response:" + response);
    }
}
