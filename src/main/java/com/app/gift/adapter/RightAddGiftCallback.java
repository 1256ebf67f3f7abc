/*
 * Handles the server reply to collecting the gift in the right slot of a GiftCollectAdapter row,
 * with the same steps as LeftAddGiftCallback minus the read-back log. The id comes from
 * adapter.selectedId, which must be set before the request and left alone until the reply. Status
 * 100 appends it to the cached gifts list, saves the record under "collect" and redraws. Status 2
 * or 3 sends the user to LoginActivity.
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
import com.app.gift.util.ToastUtil;
import com.app.gift.util.UserUtil;
import com.google.gson.Gson;

import java.util.List;

class RightAddGiftCallback implements LoadServiceCallback {
    final GiftCollectAdapter adapter;

    RightAddGiftCallback(GiftCollectAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            // An empty body, and below it a body that does not parse as GeneralData, are both
            // reported with the timeout message.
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
                // The whole cached record is loaded, extended in memory and reserialised with
                // Gson, so the other lists in it are written back along with the new id.
                AllCollectIDData allCollectIDData = DatabaseHelper.getInstance(adapter.context).getCollectData();
                List<String> gifts = allCollectIDData.getData().getGifts();
                gifts.add(adapter.selectedId);
                Gson gson = new Gson();
                String toJson = gson.toJson(allCollectIDData);
                DatabaseHelper.getInstance(adapter.context).saveJson("collect", toJson);
                adapter.activity.showProgressBar(false);
                adapter.notifyDataSetChanged();
                break;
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
            // Any other status shows the server's own message from the reply.
            default:
                ToastUtil.showToast(generalData.getMsg());
                adapter.activity.showProgressBar(false);
                break;
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
        ToastUtil.showToast(R.string.loading_fail);
        adapter.activity.showProgressBar(false);
    }
}
