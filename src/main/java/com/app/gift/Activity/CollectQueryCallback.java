/*
 * Handles the reply that lists every product ID the user has favorited. On status 100 the whole
 * reply is stored as JSON under "collect" and the is_first_getcollect flag is set to false. The
 * IDs are kept on the activity, and the product is marked collected if productId is among them.
 * Statuses 2 and 3 clear login info and open LoginActivity without hiding the progress bar; other
 * outcomes just hide it and show no toast.
 */
package com.app.gift.Activity;

import android.content.Intent;
import android.text.TextUtils;

import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.PrefUtil;
import com.app.gift.util.UserUtil;

class CollectQueryCallback implements LoadServiceCallback {

    final CommodityDetailActivity activity;

    CollectQueryCallback(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        LogUtil.logInfo("CommodityDetailActivity", "statusCode:" + statusCode + "-------response:" + response);
        if (TextUtils.isEmpty(response)) {
            activity.showProgressBar(false);
        } else {
            AllCollectIDData data = JsonUtil.fromJson(AllCollectIDData.class, response);
            if (data == null) {
                activity.showProgressBar(false);
            } else {
                switch (data.getStatus()) {
                    case 100:
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        String json = gson.toJson(data);
                        LogUtil.logInfo("CommodityDetailActivity", "收藏的Json:" + json);
                        DatabaseHelper.getInstance(activity).saveJson("collect", json);
                        // With this flag false, ShareInfoCallback reads the local cache for later
                        // products instead of querying the server again.
                        PrefUtil.putBoolean("is_first_getcollect", false);
                        activity.giftIds = data.getData().getGifts();
                        // Stops at the first matching ID; if none matches, the collect state is
                        // not changed, and only the progress bar is hidden.
                        for (int i=0;i<activity.giftIds.size();i++){
                            if (activity.productId.equals(activity.giftIds.get(i))){
                                activity.showCollectState(true);
                                activity.showProgressBar(false);
                                return;
                            }
                        }
                        activity.showProgressBar(false);
                        break;
                    case 2:
                        UserUtil.clearLoginInfo();
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        break;
                    case 3:
                        UserUtil.clearLoginInfo();
                        Intent intent2 = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent2);
                        break;
                    default:
                        LogUtil.logInfo("CommodityDetailActivity", "msg:" + data.getMsg());
                        activity.showProgressBar(false);
                        break;
                }
            }
        }
    }

    @Override
    public void onFailure(Throwable error, String response) {
        // The flag stays true on failure, so the next product load for a logged-in user queries
        // the server again.
        LogUtil.logInfo("CommodityDetailActivity", "error:" + error + "-------response:" + response);
        activity.showProgressBar(false);
    }
}
