/*
 * Handles the server reply to adding the current product to favorites on the product detail
 * screen. Status 100 shows the product as collected and appends its productId to the cached
 * favorites, which are stored as JSON under the "collect" key. Statuses 2 and 3 clear login info
 * and open LoginActivity, and any other status toasts the server message. Every path, including
 * network failure, ends with the progress bar hidden.
 */
package com.app.gift.Activity;

import android.content.Intent;
import android.text.TextUtils;

import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.Entity.GeneralData;
import com.app.gift.R;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;

import java.util.List;

//增加收藏
class CollectAddCallback implements LoadServiceCallback {
    final CommodityDetailActivity activity;

    CollectAddCallback(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        if (TextUtils.isEmpty(response)) {
            ToastUtil.showToast(R.string.error_server);
            activity.showProgressBar(false);
        } else {
            GeneralData data = JsonUtil.fromJson(GeneralData.class, response);
            if(data == null) {
                ToastUtil.showToast(R.string.error_server);
                activity.showProgressBar(false);
                return;
            }
            // 100 is success; 2 and 3 both force a new login and are handled identically.
            switch (data.getStatus()) {
                case 100:
                    ToastUtil.showToast( data.getMsg());
                    activity.showCollectState(true);
                    // Reads the cached favorites, adds this productId without checking for a
                    // duplicate, then serializes the whole object with Gson and overwrites the
                    // "collect" entry.
                    AllCollectIDData itemData = DatabaseHelper.getInstance(activity).getCollectData();

                    List<String > gs = itemData.getData().getGifts();
                    gs.add(activity.productId);
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    String json = gson.toJson(itemData);
                    LogUtil.logInfo("CommodityDetailActivity", "增加的toJson:" + json);
                    DatabaseHelper.getInstance(activity).saveJson("collect", json);
                    activity.showProgressBar(false);
                    break;
                case 2:
                    UserUtil.clearLoginInfo();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                    activity.showProgressBar(false);
                    break;
                case 3:
                    UserUtil.clearLoginInfo();
                    Intent intent2 = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent2);
                    activity.showProgressBar(false);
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
        // A network failure only toasts and hides the progress bar; the displayed collect state is
        // left unchanged.
        ToastUtil.showToast(R.string.tip_network_fail);
        activity.showProgressBar(false);
    }
}
