/*
 * Handles the server reply to removing the current product from favorites, mirroring
 * CollectAddCallback. Status 100 shows the product as not collected and removes its productId from
 * the cached list under "collect"; the cache is rewritten only when a match is found. Statuses 2
 * and 3 clear login info and open LoginActivity, other statuses toast the message, and every path
 * ends with the progress bar hidden.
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

//取消收藏
class CollectCancelCallback implements LoadServiceCallback {
    final CommodityDetailActivity activity;

    CollectCancelCallback(CommodityDetailActivity activity) {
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
            switch (data.getStatus()) {
                case 100:
                    ToastUtil.showToast(data.getMsg());
                    activity.showCollectState(false);
                    //删除数据库的json
                    AllCollectIDData collectData = DatabaseHelper.getInstance(activity).getCollectData();
                    // This needs the cached list saved under "collect"; if it was never saved,
                    // collectData is null here.
                    List<String> collectIds = collectData.getData().getGifts();
                    // Removes only the first matching ID and breaks right after, so the indices
                    // shifted by remove are never visited. Example: with the ids [a, b, a] and
                    // productId a, the list becomes [b, a].
                    for (int i = 0; i < collectIds.size(); i++) {
                        if (collectIds.get(i).equals(activity.productId)) {
                            collectIds.remove(i);
                            // Serializes collectData after removing the ID from the list taken
                            // from it, then overwrites the "collect" entry.
                            com.google.gson.Gson gson = new com.google.gson.Gson();
                            String json = gson.toJson(collectData);
                            LogUtil.logInfo("CommodityDetailActivity", "取消toJson:" + json);
                            DatabaseHelper.getInstance(activity).saveJson("collect", json);
                            break;
                        }
                    }
                    // Hidden whether or not the ID was in the cached list.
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
        // A failure shows a message specific to removal and logs the raw error and response.
        ToastUtil.showToast(R.string.del_collect_fail);
        LogUtil.logInfo("CommodityDetailActivity", "response:" + response + "error:" + error);
        activity.showProgressBar(false);
    }
}
