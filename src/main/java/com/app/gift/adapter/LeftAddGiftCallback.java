/*
 * Handles the server reply to collecting the gift in the left slot of a GiftCollectAdapter row. It
 * holds no position and reads the id to store from adapter.selectedId, so that field must be set
 * before the request and left alone until the reply. On status 100 the id is appended to the gifts
 * list of the cached collect record. The record is then saved as JSON under "collect" and the list
 * is redrawn.
 */
package com.app.gift.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.app.gift.Activity.LoginActivity;
import com.app.gift.Entity.AllCollectIDData;
import com.app.gift.Entity.GeneralData;
import com.app.gift.R;
import com.app.gift.helper.DatabaseHelper;
import com.app.gift.helper.LoadServiceCallback;
import com.app.gift.util.JsonUtil;
import com.app.gift.util.LogUtil;
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;
import com.google.gson.Gson;

import java.util.List;

class LeftAddGiftCallback implements LoadServiceCallback {
    final GiftCollectAdapter adapter;

    LeftAddGiftCallback(GiftCollectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            ToastUtil.showToast(R.string.loading_timeout);
            adapter.activity.showProgressBar(false);
            return;
        }
        GeneralData generalData = JsonUtil.fromJson(GeneralData.class, responseString);
        if (generalData == null) {
            ToastUtil.showToast(R.string.loading_timeout);
            adapter.activity.showProgressBar(false);
            return;
        }
        switch (generalData.getStatus()) {
            case 100:
                ToastUtil.showToast(generalData.getMsg());
                AllCollectIDData allCollectIDData = DatabaseHelper.getInstance(adapter.context).getCollectData();
                List<String> gifts = allCollectIDData.getData().getGifts();
                gifts.add(adapter.selectedId);
                Gson gson = new Gson();
                String toJson = gson.toJson(allCollectIDData);
                DatabaseHelper.getInstance(adapter.context).saveJson("collect", toJson);
                // The record is fetched again through a fresh getCollectData call after saving and
                // logged, so the log shows the stored state.
                String toJson1 = gson.toJson(DatabaseHelper.getInstance(adapter.context).getCollectData());
                LogUtil.logInfo(adapter.logTag, "添加后toJson1:" + toJson1);
                adapter.activity.showProgressBar(false);
                adapter.notifyDataSetChanged();
                break;
            // Status 2 and 3 clear stored login info and send the user to LoginActivity.
            case 2:
                UserUtil.clearLoginInfo();
                Intent intent = new Intent(adapter.context, LoginActivity.class);
                adapter.context.startActivity(intent);
                break;
            case 3:
                UserUtil.clearLoginInfo();
                Intent intent3 = new Intent(adapter.context, LoginActivity.class);
                adapter.context.startActivity(intent3);
                break;
            default:
                ToastUtil.showToast(generalData.getMsg());
                adapter.activity.showProgressBar(false);
                break;
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Any network failure shows the load-failure toast and hides the progress bar.
        ToastUtil.showToast(R.string.loading_fail);
        adapter.activity.showProgressBar(false);
    }
}
